/*
 * Runnable that sets the similar-videos adapter on VideoDetailsActivity only when its
 * similarVideos list holds at least one item.
 */
package app.callbacks;

import com.garnetia.activities.VideoDetailsActivity;

public final class SimilarVideosAdapterRunnable implements Runnable {
    public final VideoDetailsActivity callback;

    public SimilarVideosAdapterRunnable(VideoDetailsActivity activity) {
        this.callback = activity;
    }

    @Override
    public final void run() {
        if (callback.similarVideos.size() > 0) {
            callback.setSimiliarVideosAdapter();
        }
    }
}
