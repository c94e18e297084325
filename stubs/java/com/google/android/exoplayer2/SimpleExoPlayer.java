// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), not served here: the app sets and
// reads back player state; nothing is decoded or shown.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import java.util.ArrayList;
import java.util.List;

/** Keeps playWhenReady, state, position, speed and listeners; a prepared source is READY at once. */
public class SimpleExoPlayer implements Player {
  private final List<EventListener> listeners = new ArrayList<>();
  private final List<AnalyticsListener> analyticsListeners = new ArrayList<>();
  private boolean playWhenReady;
  private int playbackState = STATE_IDLE;
  private PlaybackParameters playbackParameters = new PlaybackParameters(1f);
  private MediaSource mediaSource;
  private int windowIndex;
  private long positionMs;

  SimpleExoPlayer() {}

  public boolean getPlayWhenReady() {
    return playWhenReady;
  }

  public void setPlayWhenReady(boolean playWhenReady) {
    report(playWhenReady, playbackState);
  }

  public boolean isPlaying() {
    return playWhenReady && playbackState == STATE_READY;
  }

  public int getPlaybackState() {
    return playbackState;
  }

  public PlaybackParameters getPlaybackParameters() {
    return playbackParameters;
  }

  public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    this.playbackParameters = playbackParameters != null ? playbackParameters : new PlaybackParameters(1f);
  }

  public void addListener(EventListener listener) {
    listeners.add(listener);
  }

  public void addAnalyticsListener(AnalyticsListener listener) {
    analyticsListeners.add(listener);
  }

  /**
   * No check of the window index here; ExoPlayer throws IllegalSeekPositionException for an index
   * outside its timeline.
   */
  public void seekTo(int windowIndex, long positionMs) {
    this.windowIndex = windowIndex;
    this.positionMs = Math.max(0, positionMs);
  }

  public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
    this.mediaSource = mediaSource;
    if (resetPosition) seekTo(0, 0);
    report(playWhenReady, STATE_BUFFERING);
    report(playWhenReady, STATE_READY);
  }

  public void retry() {
    if (mediaSource != null && playbackState == STATE_IDLE) prepare(mediaSource, false, false);
  }

  public void release() {
    mediaSource = null;
    report(playWhenReady, STATE_IDLE);
    listeners.clear();
    analyticsListeners.clear();
  }

  /** Unknown: no media is read. */
  public long getDuration() {
    return C.TIME_UNSET;
  }

  /**
   * The position stays where the last seek or prepare left it, even while playing; ExoPlayer's
   * position moves on with playback.
   */
  public long getCurrentPosition() {
    return positionMs;
  }

  public long getContentPosition() {
    return positionMs;
  }

  @Override
  public int getCurrentWindowIndex() {
    return windowIndex;
  }

  private void report(boolean playWhenReady, int state) {
    if (playWhenReady == this.playWhenReady && state == playbackState) return;
    this.playWhenReady = playWhenReady;
    playbackState = state;
    for (EventListener listener : new ArrayList<>(listeners)) listener.onPlayerStateChanged(playWhenReady, state);
  }
}
