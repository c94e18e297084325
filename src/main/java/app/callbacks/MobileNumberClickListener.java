/*
 * Click handler on the profile screen that reads the trimmed mobile number from its input field
 * and asks the activity's login/register view model to check it.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.helpers.AppHelper;

import com.garnetia.activities.ProfileActivity;
import com.garnetia.app.R;

public final class MobileNumberClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    @Override
    public final void onClick(View it) {
        String mobileNumber = AppHelper.getTrimmedEditText((AppCompatEditText)this.activity.findViewById(R.id.etMobileProfile), "etMobileProfile");
        // The activity supplies the verify disposable and also passes itself as the third
        // argument.
        this.activity.getLoginRegisterViewModel().checkMobileNumber(this.activity.getVerifyDisposable(), mobileNumber, this.activity);
    }

    public MobileNumberClickListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
