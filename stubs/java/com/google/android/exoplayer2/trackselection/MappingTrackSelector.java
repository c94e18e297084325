// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), not served here: the app sets and
// reads back player state; nothing is decoded or shown.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class MappingTrackSelector {
  /** Null: no media is read here, so no tracks are ever mapped to renderers. */
  public final MappedTrackInfo getCurrentMappedTrackInfo() {
    return null;
  }

  public static final class MappedTrackInfo {
    public static final int RENDERER_SUPPORT_UNSUPPORTED_TRACKS = 1;

    private MappedTrackInfo() {}

    public int getTypeSupport(int trackType) {
      return 0; // no tracks of any type
    }

    public TrackGroupArray getTrackGroups(int rendererIndex) {
      return TrackGroupArray.EMPTY;
    }
  }
}
