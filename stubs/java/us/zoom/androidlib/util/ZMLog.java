// Stand-in for the Zoom SDK's commonlib (us.zoom.androidlib), not served here: the small helpers
// the project's copies of Zoom code call.
package us.zoom.androidlib.util;

import android.util.Log;

public final class ZMLog {
  private ZMLog() {}

  public static void i(String tag, String message, Object... args) {
    Log.i(tag, args == null || args.length == 0 ? message : String.format(message, args));
  }
}
