/*
 * Click listener that logs the user out by calling logout on the activity held by its
 * LoginResultObserver.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.LoginRegisterActivity;

public final class LoginLogoutClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View it) {
    holder.getActivity().logout();
  }

  public final LoginResultObserver holder;
  public LoginLogoutClickListener(LoginResultObserver safe_variable) {
    super();
    holder = safe_variable;
  }

}
