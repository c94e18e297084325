// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), not served here: the app sets and
// reads back player state; nothing is decoded or shown.
package com.google.android.exoplayer2.mediacodec;

public abstract class MediaCodecRenderer {
  private MediaCodecRenderer() {}

  /** Never raised here: no decoder is looked for. */
  public static class DecoderInitializationException extends Exception {
    public final String mimeType;
    public final boolean secureDecoderRequired;
    public final String decoderName;

    private DecoderInitializationException(String mimeType, boolean secureDecoderRequired, String decoderName, Throwable cause) {
      super(cause);
      this.mimeType = mimeType;
      this.secureDecoderRequired = secureDecoderRequired;
      this.decoderName = decoderName;
    }
  }
}
