// Stand-in for the Zoom SDK's commonlib (us.zoom.androidlib), not served here: the small helpers
// the project's copies of Zoom code call.
package us.zoom.androidlib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ZmDeviceUtils {
  private ZmDeviceUtils() {}

  public static boolean isTouchScreenSupported(Context context) {
    return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
  }
}
