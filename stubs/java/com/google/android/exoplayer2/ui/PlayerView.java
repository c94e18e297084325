// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), not served here: the app sets and
// reads back player state; nothing is decoded or shown.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ErrorMessageProvider;

/**
 * A FrameLayout that keeps its player and controller state; its controls are the children the
 * layout gives it. No video surface.
 */
public class PlayerView extends FrameLayout {
  private Player player;
  private int resizeMode;
  private boolean controllerVisible;
  private PlayerControlView.VisibilityListener controllerVisibilityListener;
  private ErrorMessageProvider<? super ExoPlaybackException> errorMessageProvider;
  private PlaybackPreparer playbackPreparer;

  public PlayerView(Context context) {
    super(context);
  }

  public PlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Player getPlayer() {
    return player;
  }

  public void setPlayer(Player player) {
    this.player = player;
  }

  public int getResizeMode() {
    return resizeMode;
  }

  public void setResizeMode(int resizeMode) {
    this.resizeMode = resizeMode;
  }

  public boolean isControllerVisible() {
    return controllerVisible;
  }

  public void showController() {
    setControllerVisible(true);
  }

  public void hideController() {
    setControllerVisible(false);
  }

  private void setControllerVisible(boolean visible) {
    if (controllerVisible == visible) return;
    controllerVisible = visible;
    if (controllerVisibilityListener != null) controllerVisibilityListener.onVisibilityChange(visible ? VISIBLE : GONE);
  }

  public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
    this.controllerVisibilityListener = listener;
  }

  public void setErrorMessageProvider(ErrorMessageProvider<? super ExoPlaybackException> errorMessageProvider) {
    this.errorMessageProvider = errorMessageProvider;
  }

  public void setPlaybackPreparer(PlaybackPreparer playbackPreparer) {
    this.playbackPreparer = playbackPreparer;
  }

  /** Nothing to pause or resume: there is no video surface. */
  public void onPause() {}

  public void onResume() {}
}
