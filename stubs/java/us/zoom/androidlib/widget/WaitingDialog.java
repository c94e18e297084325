// Stand-in for the Zoom SDK's commonlib (us.zoom.androidlib), not served here: the small helpers
// the project's copies of Zoom code call.
package us.zoom.androidlib.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

/** A dialog showing the message given by its string resource. */
public class WaitingDialog extends DialogFragment {
  private static final String ARG_MESSAGE = "message";

  public static WaitingDialog newInstance(int messageRes) {
    WaitingDialog dialog = new WaitingDialog();
    Bundle args = new Bundle();
    args.putInt(ARG_MESSAGE, messageRes);
    dialog.setArguments(args);
    return dialog;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(requireContext()).setMessage(requireArguments().getInt(ARG_MESSAGE)).create();
  }
}
