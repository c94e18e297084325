// Stand-in for play-services-ads (com.google.android.gms.ads), not served here: no ads are loaded or
// shown.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The library's error logger. */
public final class zzazh {
  private zzazh() {}

  public static void zzc(String message, Throwable error) {
    Log.e("Ads", message, error);
  }
}
