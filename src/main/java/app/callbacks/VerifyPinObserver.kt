/*
 * Navigates to the verify pin screen with "RESET" and an empty string only when the value is true;
 * false or null leave the progress dialog open.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.ForgotPasswordActivity
import com.garnetia.utils.Navigations

class VerifyPinObserver(val activity: ForgotPasswordActivity) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        val isPinSent = it as Boolean?
        if (isPinSent != null && isPinSent) {
            MyApplication.dialogStop()
            Navigations.goToVerifyPin(activity, "RESET", "")
        }
    }
}
