/*
 * Runs once a code has been sent. It closes the progress dialog and shows a toast, then opens the
 * PIN screen in MOBILE_VERIFICATION mode with the trimmed mobile field and the received string,
 * and closes the profile screen.
 */
package com.garnetia.activities

import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.app.R as AppR
import com.garnetia.utils.Navigations

class OtpSentCallback(private val activity: ProfileActivity) : Function1<String, kotlin.Unit> {
    override fun invoke(str: String) {
        MyApplication.dialogStop()
        Toast.makeText(activity, activity.getString(R.string.code_sent_message), Toast.LENGTH_SHORT)
            .show()
        val value = str
        Navigations.goToVerifyPin(
            activity,
            "MOBILE_VERIFICATION",
            activity.findViewById<AppCompatEditText>(AppR.id.etMobileProfile).text.toString().trim(),
            value
        )
        // finish() skips onBackPressed, so the unsaved-changes prompt in confirmExit is not shown
        // on this path.
        activity.finish()
    }
}
