/*
 * Handles login results for LoginRegisterActivity. Kind 0 shows a non-empty error along with the
 * authentication error string. Kind 1 moves on to exam selection when the success value is
 * non-empty. Any other kind throws.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.LoginRegisterActivity
import com.garnetia.dialogs.DialogInfo
import com.garnetia.utils.Navigations

class LoginResultObserver<T>(val kind: Int, val target: Any) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                val error = value as String?
                if (!error.isNullOrEmpty()) {
                    MyApplication.dialogStop()
                    DialogInfo.showErrorDialog(target as LoginRegisterActivity, error,
                            target.getString(R.string.error_authentication))
                }
            }
            1 -> {
                val success = value as String?
                MyApplication.dialogStop()
                // The progress dialog stops on every success change, even an empty one.
                // finishAffinity is called before navigating from the same activity.
                if (!success.isNullOrEmpty()) {
                    (target as LoginRegisterActivity).finishAffinity()
                    Navigations.goToSelectExamsPage(target)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
