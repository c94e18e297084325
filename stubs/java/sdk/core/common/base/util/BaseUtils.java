// Stand-in for the Razorpay SDK's internal BaseUtils (sdk.core.common.base.util), not served here:
// the two helpers the project's copies of checkout code call.
package sdk.core.common.base.util;

import android.content.Context;

public final class BaseUtils {
  private BaseUtils() {}

  /** The checkout's action button; there is no checkout page here to act on. */
  public static void handleAction() {}

  /** Saves the value in the SDK's preferences file, opened in the given mode. */
  public static void savePreference(Context context, String key, String value, int storageOption) {
    context.getSharedPreferences("rzp_preferences", storageOption).edit().putString(key, value).apply();
  }
}
