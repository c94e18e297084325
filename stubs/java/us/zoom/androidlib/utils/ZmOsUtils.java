// Stand-in for the Zoom SDK's commonlib (us.zoom.androidlib), not served here: the small helpers
// the project's copies of Zoom code call.
package us.zoom.androidlib.utils;

import android.os.Build;

public final class ZmOsUtils {
  private ZmOsUtils() {}

  public static boolean isAtLeastM() {
    return Build.VERSION.SDK_INT >= 23;
  }
}
