/*
 * Click handler for a dialog button: it first dismisses the DialogInfo dialog, then finishes the
 * activity held by the VerificationObserver.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.dialogs.DialogInfo;

public final class DismissAndFinishClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View it) {
    DialogInfo.INSTANCE.dismissDialog();
    holder.getActivity().finish();
  }

  public final VerificationObserver holder;
  public DismissAndFinishClickListener(VerificationObserver safe_variable) {
    super();
    holder = safe_variable;
  }

}
