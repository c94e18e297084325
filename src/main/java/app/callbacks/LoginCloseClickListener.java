/*
 * Click handler that closes the login/register screen by calling finish() on the
 * LoginRegisterActivity it holds a strong reference to.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.LoginRegisterActivity;

public final class LoginCloseClickListener implements View.OnClickListener {
    public final LoginRegisterActivity activity;

    public LoginCloseClickListener(LoginRegisterActivity loginRegisterActivity) {
        this.activity = loginRegisterActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
