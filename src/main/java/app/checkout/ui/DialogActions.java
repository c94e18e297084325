/*
 * Callback pair invoked by the dialog button listeners in this package.
 */
package app.checkout.ui;

public interface DialogActions {

  void confirm();

  void dismiss();
}
