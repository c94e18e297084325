/*
 * On click, asks the host's appUpdateManager to complete a downloaded app update. Nothing happens
 * when the manager is null.
 */
package app.callbacks

import android.view.View
import com.garnetia.activities.HomeActivity

class CompleteUpdateClickListener(val activity: HomeActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.appUpdateManager != null)
            activity.appUpdateManager!!.completeUpdate()
    }
}
