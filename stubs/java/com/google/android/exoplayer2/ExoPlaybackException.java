// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), not served here: the app sets and
// reads back player state; nothing is decoded or shown.
package com.google.android.exoplayer2;

/** Never raised here, since nothing is rendered; the app's error provider reads these members. */
public final class ExoPlaybackException extends Exception {
  public static final int TYPE_RENDERER = 1;
  public final int type;

  private ExoPlaybackException(int type, Exception cause) {
    super(cause);
    this.type = type;
  }

  public Exception getRendererException() {
    return (Exception) getCause();
  }
}
