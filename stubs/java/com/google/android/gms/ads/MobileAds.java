// Stand-in for play-services-ads (com.google.android.gms.ads), not served here: no ads are loaded or
// shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
  private MobileAds() {}

  /** Calls back on the main thread; there are no ad adapters to start. */
  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
  }
}
