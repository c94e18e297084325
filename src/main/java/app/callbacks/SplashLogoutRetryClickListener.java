/*
 * Click listener for the LoginStatusObserver dialog shown when the status is false; a click calls
 * logout on that observer's SplashActivity.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.SplashActivity;

public final class SplashLogoutRetryClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View it) {
    holder.activity.logout();
  }

  public final LoginStatusObserver holder;
  public SplashLogoutRetryClickListener(LoginStatusObserver safe_variable) {
    super();
    holder = safe_variable;
  }

}
