/*
 * Loads one page of notifications into the activity. It stops the dialog, clears the loading flag,
 * hides the progress wheel, picks the empty-state image from the list size and sets the adapter.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.NotificationActivity
import com.garnetia.app.R
import com.garnetia.models.NotificationPushModel as NotificationModel
import com.garnetia.ui.ProgressWheel

class NotificationListObserver(val activity: NotificationActivity) :
    Observer<Any> {
    override fun onChanged(o: Any?) {
        @Suppress("UNCHECKED_CAST") val data: ArrayList<NotificationModel> = o as ArrayList<NotificationModel>
        MyApplication.dialogStop()
        activity.isLoading = false
        // Page 1 replaces the list and later pages append to it; for example, page 2 with 10 items
        // grows a 10-item list to 20.
        if (activity.page == 1) {
            activity.arrayListNotification.clear()
        }
        activity.arrayListNotification.addAll(data)
        activity.findViewById<ProgressWheel>(R.id.pwNotifications).visibility = View.GONE
        activity.setDefaultImage(activity.arrayListNotification.size)
        activity.setNotificationAdapter()
    }
}
