// Stand-in for the Zoom SDK's commonlib (us.zoom.androidlib), not served here: the small helpers
// the project's copies of Zoom code call.
package us.zoom.androidlib.utils;

public final class ZmStringUtils {
  private ZmStringUtils() {}

  public static boolean isEmptyOrNull(String text) {
    return text == null || text.length() == 0;
  }
}
