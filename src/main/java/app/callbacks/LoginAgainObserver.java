/*
 * Shows a login-again error dialog on the home activity when a logout result says the session
 * ended from somewhere other than this app.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.R;
import com.garnetia.activities.HomeActivity;
import com.garnetia.dialogs.DialogInfo;
import com.garnetia.models.UserLogoutModel;

public final class LoginAgainObserver<T> implements Observer<UserLogoutModel> {
    public final HomeActivity activity;

    @Override
    public final void onChanged(UserLogoutModel userLogoutModel) {
        // Both conditions must hold. For example, login status 0 with logoutFrom ANDROID shows
        // nothing, and any non-zero status shows nothing.
        if (userLogoutModel.getLoginStatus() == 0 && !userLogoutModel.getLogoutFrom().equals("ANDROID")) {
            DialogInfo.INSTANCE.showErrorDialog(activity, activity.getString(R.string.error_login_again), activity.getString(R.string.logout), new HomeActivity.DashboardClearClickListener(this), activity.getString(R.string.ok));
        }
    }

    public LoginAgainObserver(HomeActivity activity) {
        this.activity = activity;
    }
}
