/*
 * A non-empty message ends the jobs load: the dialog and progress wheel go away, loading is
 * cleared and the message is shown as the empty state; null or empty values change nothing.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.JobsActivity
import com.garnetia.app.R
import com.garnetia.ui.ProgressWheel

class JobsMessageObserver(val activity: JobsActivity) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val msg = it as String?
        if (msg != null && msg.isNotEmpty()) {
            MyApplication.dialogStop()
            activity.isLoading = false
            activity.findViewById<ProgressWheel>(R.id.pwJobs).visibility = View.GONE
            activity.showEmptyMessage(msg)
        }
    }
}
