// Stand-in for play-services-ads (com.google.android.gms.ads), not served here: no ads are loaded or
// shown.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
  void onInitializationComplete(InitializationStatus status);
}
