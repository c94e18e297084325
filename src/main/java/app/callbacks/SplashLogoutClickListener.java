/*
 * Click listener for the LoginStatusObserver dialog shown when the user status is false; a click
 * logs out through that observer's SplashActivity.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.SplashActivity;

public final class SplashLogoutClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View it) {
    holder.activity.logout();
  }

  public final LoginStatusObserver holder;
  public SplashLogoutClickListener(LoginStatusObserver safe_variable) {
    super();
    holder = safe_variable;
  }

}
