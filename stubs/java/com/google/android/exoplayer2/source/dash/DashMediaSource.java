// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), not served here: the app sets and
// reads back player state; nothing is decoded or shown.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/** Nothing is loaded from the Uri. */
public final class DashMediaSource implements MediaSource {
  private DashMediaSource() {}

  public static final class Factory {
    public Factory(DataSource.Factory dataSourceFactory) {}

    public DashMediaSource createMediaSource(Uri uri) {
      return new DashMediaSource();
    }
  }
}
