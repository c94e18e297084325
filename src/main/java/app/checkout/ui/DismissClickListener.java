/*
 * Dialog button listener that calls confirm on its DialogActions for any button, ignoring the
 * dialog and which-button arguments.
 */
package app.checkout.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

  public final DialogActions dialogActions;

  public DismissClickListener(final DialogActions dialogActions) {
    this.dialogActions = dialogActions;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    dialogActions.confirm();
  }
}
