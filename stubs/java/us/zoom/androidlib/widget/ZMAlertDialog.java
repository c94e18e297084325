// Stand-in for the Zoom SDK's commonlib (us.zoom.androidlib), not served here: the small helpers
// the project's copies of Zoom code call.
package us.zoom.androidlib.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class ZMAlertDialog {
  private ZMAlertDialog() {}

  public static class Builder {
    private final AlertDialog.Builder builder;

    public Builder(Context context) {
      builder = new AlertDialog.Builder(context);
    }

    public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
      builder.setNegativeButton(textId, listener);
      return this;
    }

    public AlertDialog create() {
      return builder.create();
    }
  }
}
