// Stand-in for youtube-jextractor 0.3 (com.github.kotvertolet.youtubejextractor), not served here:
// YouTube is not reachable here, so every extraction fails through the error callback.
package com.github.kotvertolet.youtubejextractor;

import com.github.kotvertolet.youtubejextractor.exception.ExtractionException;

public class YoutubeJExtractor {
  public void extract(String videoId, JExtractorCallback callback) {
    callback.onError(new ExtractionException("Cannot extract the streams of video " + videoId + ": YouTube is not reachable here"));
  }
}
