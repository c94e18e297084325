/*
 * Dialog button listener that calls dismiss on its DialogActions for any button, ignoring the
 * dialog and which-button arguments.
 */
package app.checkout.ui;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
  public final DialogActions dialogActions;

  public ConfirmClickListener(final DialogActions dialogActions) {
    this.dialogActions = dialogActions;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    dialogActions.dismiss();
  }
}
