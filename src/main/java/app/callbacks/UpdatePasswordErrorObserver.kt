/*
 * Shows a non-empty update-password error in a dialog titled with the oops string, closing the
 * progress dialog first; null or empty messages are ignored and leave any progress dialog open.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.UpdatePasswordActivity
import com.garnetia.dialogs.DialogInfo

internal class UpdatePasswordErrorObserver(val activity: UpdatePasswordActivity) : Observer<String> {
    override fun onChanged(errorMessage: String?) {
        if (errorMessage != null && errorMessage.length > 0) {
            MyApplication.dialogStop()
            DialogInfo.showErrorDialog(activity, errorMessage, activity.getString(R.string.oops))
        }
    }
}
