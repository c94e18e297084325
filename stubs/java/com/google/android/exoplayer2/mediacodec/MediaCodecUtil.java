// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), not served here: the app sets and
// reads back player state; nothing is decoded or shown.
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {
  private MediaCodecUtil() {}

  /** Never raised here: no decoder is queried. */
  public static class DecoderQueryException extends Exception {
    private DecoderQueryException(Throwable cause) {
      super(cause);
    }
  }
}
