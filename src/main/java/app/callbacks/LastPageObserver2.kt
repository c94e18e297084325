/*
 * Stores each emitted value as the activity's lastPage after casting it to Int. A value of any
 * other type makes the cast throw.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.activities.ReportedQuestionActivity

class LastPageObserver2<T>(val activity: ReportedQuestionActivity) : Observer<T> {
    override fun onChanged(data: T) {
        val lastPage = data as Int
        activity.lastPage = lastPage
    }
}
