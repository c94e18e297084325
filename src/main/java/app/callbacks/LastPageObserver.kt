/*
 * Copies each emitted value into the quizzes activity's last page. The value must be an Int, or
 * the cast throws.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.activities.QuizzesActivity

class LastPageObserver<T>(private val activity: QuizzesActivity): Observer<T> {
    override fun onChanged(value: T) {
        val integer = value as Int
        activity.lastPage = integer
    }
}
