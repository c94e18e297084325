// Stand-in for youtube-jextractor 0.3 (com.github.kotvertolet.youtubejextractor), not served here:
// YouTube is not reachable here, so every extraction fails through the error callback.
package com.github.kotvertolet.youtubejextractor.exception;

public class YoutubeRequestException extends RuntimeException {
  public YoutubeRequestException(String message) {
    super(message);
  }
}
