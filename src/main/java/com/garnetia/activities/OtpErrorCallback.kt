/*
 * Closes the progress dialog and shows the received message in an error dialog with the error
 * title and an OK button.
 */
package com.garnetia.activities

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.dialogs.DialogInfo

class OtpErrorCallback(private val activity: ProfileActivity) : Function1<String, kotlin.Unit> {
    override fun invoke(str: String) {
        MyApplication.dialogStop()
        DialogInfo.showErrorDialog(activity, str, activity.getString(R.string.error), null, activity.getString(R.string.ok))
    }
}
