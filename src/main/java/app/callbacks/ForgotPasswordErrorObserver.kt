/*
 * Shows an error dialog for a non-empty message; null or empty values are ignored and leave any
 * progress dialog running.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.ForgotPasswordActivity
import com.garnetia.dialogs.DialogInfo

class ForgotPasswordErrorObserver(val activity: ForgotPasswordActivity) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        val error = it as String?
        if (error != null && error.isNotEmpty()) {
            MyApplication.dialogStop()
            // Passes the message together with the error_authentication string.
            DialogInfo.showErrorDialog(
                activity, error, activity.getString(R.string.error_authentication)
            )
        }
    }
}
