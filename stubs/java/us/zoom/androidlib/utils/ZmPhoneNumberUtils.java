// Stand-in for the Zoom SDK's commonlib (us.zoom.androidlib), not served here: the small helpers
// the project's copies of Zoom code call.
package us.zoom.androidlib.utils;

public final class ZmPhoneNumberUtils {
  private ZmPhoneNumberUtils() {}

  /** The digits of the text, with a leading '+' kept; null when it holds no digit. */
  public static String getPhoneNumber(String text) {
    if (text == null) return null;
    String trimmed = text.trim();
    String digits = trimmed.replaceAll("[^0-9]", "");
    if (digits.isEmpty()) return null;
    return trimmed.startsWith("+") ? "+" + digits : digits;
  }
}
