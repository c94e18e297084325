// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), not served here: the app sets and
// reads back player state; nothing is decoded or shown.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import com.google.android.exoplayer2.upstream.DataSource;

/** Nothing is loaded from the Uri. */
public final class ProgressiveMediaSource implements MediaSource {
  private ProgressiveMediaSource() {}

  public static final class Factory {
    public Factory(DataSource.Factory dataSourceFactory) {}

    public ProgressiveMediaSource createMediaSource(Uri uri) {
      return new ProgressiveMediaSource();
    }
  }
}
