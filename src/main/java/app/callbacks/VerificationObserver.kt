/*
 * Reacts to a pin verification result on the verify screen. Only a true value acts: it stops the
 * progress dialog and branches on the activity's verification type. A reset opens the
 * update-password screen with the entered pin and finishes this screen. An email or mobile
 * verification marks the cached user as verified, stores it, and shows a success dialog whose
 * button listener receives this observer.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.chaos.view.PinView
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.VerifyPinActivity
import com.garnetia.app.R.id as ViewIds
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.UserModel
import com.garnetia.utils.Navigations

class VerificationObserver<T>(val activity: VerifyPinActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val verify = value as Boolean?
        if (verify != null && verify) {
            MyApplication.dialogStop()
            // Types are compared as exact strings. Any other type stops the dialog and leaves the
            // screen open with nothing shown.
            if (activity.verificationType == "RESET") {
                Navigations.goToUpdatePassword(
                    activity,
                    true,
                    activity.findViewById<PinView>(ViewIds.pinView).text.toString().trim()
                )
                activity.finish()
            } else if (activity.verificationType == "VERIFICATION") {
                // If no user model is cached, storing is skipped but the success dialog still
                // appears.
                UserModel.liveDataUserModel.value?.let { model ->
                    model.isEmailVerified = true
                    UserModel.storeUserModel(activity, model)
                }
                DialogInfo.showSuccessDialog(
                    activity,
                    activity.getString(R.string.email_verify_success_message),
                    activity.getString(R.string.success),
                    DialogDismissListener(this)
                )
            } else if (activity.verificationType == "MOBILE_VERIFICATION") {
                UserModel.liveDataUserModel.value?.let { model ->
                    model.isPhoneVerified = true
                    // The stored mobile number is replaced with the number held by the activity.
                    model.mobileNumber = activity.mobileNumber
                    UserModel.storeUserModel(activity, model)
                }
                DialogInfo.showSuccessDialog(
                    activity,
                    activity.getString(R.string.mobile_verify_success_message),
                    activity.getString(R.string.success),
                    DismissAndFinishClickListener(this)
                )
            }
        }
    }
}
