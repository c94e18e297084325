/*
 * Resends the OTP on click. It first clears the pin entry so the previous code does not stay in
 * the field, then calls the send-OTP API.
 */
package app.callbacks;

import android.view.View;

import com.chaos.view.PinView;
import com.garnetia.activities.LoginRegisterActivity;
import com.garnetia.app.R;

public final class ResendOtpClickListener implements View.OnClickListener {
    public final LoginRegisterActivity activity;

    @Override
    public final void onClick(View view) {
        ((PinView) activity.findViewById(R.id.otpView)).setText("");
        activity.callSendOtpApi();
    }

    public ResendOtpClickListener(LoginRegisterActivity activity) {
        this.activity = activity;
    }
}
