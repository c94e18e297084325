/*
 * Handles a notification-loading error by always stopping the progress dialog and, for a real
 * message, ending the loading state.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.NotificationActivity
import com.garnetia.app.R
import com.garnetia.ui.ProgressWheel

class NotificationErrorObserver(val activity: NotificationActivity) :
    Observer<Any> {
    override fun onChanged(o: Any?) {
        val error: String? = o as String?
        MyApplication.dialogStop()
        // A null or empty message leaves isLoading, the progress wheel and the default image
        // untouched.
        if (error != null && error.isNotEmpty()) {
            activity.isLoading = false
            activity.findViewById<ProgressWheel>(R.id.pwNotifications).visibility = View.GONE
            activity.setDefaultImage(activity.arrayListNotification.size)

        }
    }
}
