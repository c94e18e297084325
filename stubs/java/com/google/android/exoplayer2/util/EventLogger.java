// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), not served here: the app sets and
// reads back player state; nothing is decoded or shown.
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/** Nothing plays, so there are no playback events to log. */
public class EventLogger implements AnalyticsListener {
  public EventLogger(MappingTrackSelector trackSelector) {}
}
