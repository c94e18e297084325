/*
 * When invoked, it closes the progress dialog. If online, it asks the view model to record
 * verification for the stored phone; if offline, it shows a no-internet toast instead.
 */
package com.garnetia.activities

import android.widget.Toast
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.utils.ConnectionDetector

class OtpVerifiedCallback(
    private val activity: ProfileActivity,
    private val phone: String
) : () -> kotlin.Unit {
    override fun invoke() {
        MyApplication.dialogStop()
        if (!ConnectionDetector.isConnectingToInternet(activity)) {
            Toast.makeText(
                activity, activity.getString(R.string.error_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // This work is tied to verifyDisposable, which the activity clears in onDestroy.
            activity.loginRegisterViewModel.updateVerify(activity.verifyDisposable, activity, phone)
        }
    }
}
