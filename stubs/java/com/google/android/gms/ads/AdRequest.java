// Stand-in for play-services-ads (com.google.android.gms.ads), not served here: no ads are loaded or
// shown.
package com.google.android.gms.ads;

public final class AdRequest {
  private AdRequest() {}

  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
