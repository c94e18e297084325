/*
 * Reacts to a login-status update on the splash screen. When both the status and the user status
 * are true, it fetches the configuration. Otherwise it shows the server's message in an error
 * dialog whose OK button logs out.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.R;
import com.garnetia.activities.SplashActivity;
import com.garnetia.dialogs.DialogInfo;
import com.garnetia.models.UpdateLoginModel;

public final class LoginStatusObserver<T> implements Observer {
  @Override
  public void onChanged(Object data) {
    UpdateLoginModel it = (UpdateLoginModel) data;
    // A false status gets the retry listener, while a true status with a false user status gets
    // the plain logout listener.
    if (it.getStatus()) {
      if (it.getUserStatus()) {
        activity.fetchConfiguration();
      } else {
        DialogInfo.INSTANCE.showErrorDialog(activity, it.getMessage(), activity.getString(R.string.error), new SplashLogoutClickListener(this), activity.getString(R.string.ok));
      }
    } else {
      DialogInfo.INSTANCE.showErrorDialog(activity, it.getMessage(), activity.getString(R.string.error), new SplashLogoutRetryClickListener(this), activity.getString(R.string.ok));
    }
  }

  public final SplashActivity activity;
  public LoginStatusObserver(SplashActivity safe_variable) {
    super();
    activity = safe_variable;
  }

}
