// Stand-in for youtube-jextractor 0.3 (com.github.kotvertolet.youtubejextractor), not served here:
// YouTube is not reachable here, so every extraction fails through the error callback.
package com.github.kotvertolet.youtubejextractor.exception;

public class ExtractionException extends RuntimeException {
  public ExtractionException(String message) {
    super(message);
  }
}
