/*
 * Click listener that starts the forgot-password request by calling callForgotPasswordApi on the
 * held ForgotPasswordActivity, ignoring the clicked view.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.ForgotPasswordActivity;

public final class ForgotPasswordClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View it) {
    holder.callForgotPasswordApi();
  }

  public final ForgotPasswordActivity holder;
  public ForgotPasswordClickListener(ForgotPasswordActivity safe_variable) {
    super();
    holder = safe_variable;
  }

}
