package app.callbacks;

import com.garnetia.activities.VideoDetailsActivity;
import com.garnetia.activities.VideoDetailsActivity$populateSimiliarVideosFromLocal$1;

/**
 * Sets the similar-videos adapter on the activity held by the callback.
 */
public final class SimilarVideosAdapterRunnable implements Runnable {
    public final VideoDetailsActivity$populateSimiliarVideosFromLocal$1 callback;

    public SimilarVideosAdapterRunnable(VideoDetailsActivity$populateSimiliarVideosFromLocal$1 videoDetailsActivity$populateSimiliarVideosFromLocal$1) {
        this.callback = videoDetailsActivity$populateSimiliarVideosFromLocal$1;
    }

    @Override
    public final void run() {
        // With no similar videos, the adapter is not set at all and the current one stays.
        if (callback.activity.similarVideos.size() > 0) {
            VideoDetailsActivity._access$setSimiliarVideosAdapter(callback.activity);
        }
    }
}
