/*
 * Copies each emitted value into the activity's lastPage; a null or non-Int value makes the cast
 * throw.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.activities.NotificationActivity

class LastPageObserver4(val activity: NotificationActivity):Observer<Any> {
    override fun onChanged(o: Any?) {
        val data:Int = o as Int
        activity.lastPage = data
    }
}
