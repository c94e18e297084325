/*
 * Starts a guest login on the login/register activity when the attached view is clicked.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.LoginRegisterActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginRegisterActivity activity;

    @Override
    public final void onClick(View view) {
        activity.requestGuestLogin();
    }

    public LoginClickListener(LoginRegisterActivity activity) {
        this.activity = activity;
    }
}
