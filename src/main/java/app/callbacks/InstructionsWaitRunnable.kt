/*
 * Shows the shared progress dialog over the instructions screen with the please-wait text.
 */
package app.callbacks

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.InstructionsActivity

class InstructionsWaitRunnable(private val activity: InstructionsActivity) : Runnable {
    override fun run() {
        MyApplication.dialogStart(activity, activity.getString(R.string.please_wait))
    }
}
