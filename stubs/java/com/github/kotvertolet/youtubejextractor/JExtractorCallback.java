// Stand-in for youtube-jextractor 0.3 (com.github.kotvertolet.youtubejextractor), not served here:
// YouTube is not reachable here, so every extraction fails through the error callback.
package com.github.kotvertolet.youtubejextractor;

import com.github.kotvertolet.youtubejextractor.exception.YoutubeRequestException;
import com.github.kotvertolet.youtubejextractor.models.newModels.VideoPlayerConfig;

public interface JExtractorCallback {
  void onSuccess(VideoPlayerConfig videoPlayerConfig);

  void onError(Exception exception);

  void onNetworkException(YoutubeRequestException exception);
}
