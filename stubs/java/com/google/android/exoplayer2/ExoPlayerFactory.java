// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), not served here: the app sets and
// reads back player state; nothing is decoded or shown.
package com.google.android.exoplayer2;

import android.content.Context;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class ExoPlayerFactory {
  private ExoPlayerFactory() {}

  public static SimpleExoPlayer newSimpleInstance(Context context, RenderersFactory renderersFactory,
      MappingTrackSelector trackSelector, DefaultLoadControl loadControl) {
    return new SimpleExoPlayer();
  }

  public static SimpleExoPlayer newSimpleInstance(Context context, RenderersFactory renderersFactory,
      MappingTrackSelector trackSelector, DefaultLoadControl loadControl,
      DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, BandwidthMeter bandwidthMeter) {
    return new SimpleExoPlayer();
  }
}
