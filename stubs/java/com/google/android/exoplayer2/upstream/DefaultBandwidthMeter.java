// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), not served here: the app sets and
// reads back player state; nothing is decoded or shown.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.os.Handler;

/** Keeps its listener; nothing is transferred here, so no sample is reported. */
public final class DefaultBandwidthMeter implements BandwidthMeter {
  private EventListener eventListener;

  private DefaultBandwidthMeter() {}

  public void addEventListener(Handler eventHandler, EventListener eventListener) {
    this.eventListener = eventListener;
  }

  public static final class Builder {
    public Builder(Context context) {}

    public DefaultBandwidthMeter build() {
      return new DefaultBandwidthMeter();
    }
  }
}
