// Stand-in for youtube-jextractor 0.3 (com.github.kotvertolet.youtubejextractor), not served here:
// YouTube is not reachable here, so every extraction fails through the error callback.
package com.github.kotvertolet.youtubejextractor.models.newModels;

import java.util.List;

/** Never produced here: extraction always fails. */
public class VideoPlayerConfig {
  public StreamingData streamingData;

  public static class StreamingData {
    public List<MuxedStream> muxedStreams;
  }

  public static class MuxedStream {
    public String url;
    public String mimeType;
    public int height;
  }
}
