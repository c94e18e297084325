/*
 * Validates the login or register form before calling the activity's network step, and
 * activity.isLogin picks which step runs. In login mode the trimmed phone number must have at
 * least 10 characters before an OTP is requested. Otherwise the PIN must have exactly 6 characters
 * before registration is called.
 */
package app.callbacks

import android.view.View
import android.widget.EditText
import com.chaos.view.PinView
import com.garnetia.R
import com.garnetia.activities.LoginRegisterActivity
import com.garnetia.app.R.id as ViewIds
import com.garnetia.dialogs.DialogInfo

class LoginSubmitClickListener(val activity: LoginRegisterActivity) :View.OnClickListener{
    override fun onClick(v: View) {
        if (activity.isLogin) {
            val phoneNumEt = activity.findViewById<EditText>(ViewIds.phoneNumEt)
            val str = phoneNumEt.text.toString().trim()
            // Only the length is checked, so a 12-character entry passes, while a 9-digit number
            // shows the error dialog and stops here.
            if (str.length < 10) {
                DialogInfo.showErrorDialog(
                    activity,
                    activity.getString(R.string.error_valid_mobile_number),
                    activity.getString(R.string.error_occured)
                )
                return
            }
            activity.callSendOtpApi()
        } else {
            val pinView = activity.findViewById<PinView>(ViewIds.otpView)
            // A 5- or 7-character OTP shows the error dialog and returns without calling the
            // registration API.
            if (pinView.text!!.length != 6) {
                DialogInfo.showErrorDialog(
                    activity,
                    activity.getString(R.string.please_enter_the_6_digit_otp),
                    activity.getString(R.string.error),
                    null,
                    activity.getString(R.string.ok)
                )
                return
            }
            activity.callRegisterUsingMobileApi()
        }
    }
}
