/*
 * Runnable that finishes a video-details callback by kind: kind 1 appends the callback's videos to
 * the activity's similar-videos list, rebuilds that adapter and then signals completion, while
 * kind 0 only hands the callback's stored result to its completion function.
 */
package unnamed;

import com.garnetia.activities.VideoDetailsActivity;
import com.garnetia.activities.VideoDetailsActivity.VideoDetailsCallback;

public final class SimilarVideosRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SimilarVideosRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    // Kind 0 reports the pending value, kind 1 appends similar videos and refreshes the adapter.
    @Override
    public final void run() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            VideoDetailsCallback callback = (VideoDetailsCallback) this.target;
            // A null list still refreshes the adapter and signals completion; only the append is
            // skipped.
            if (callback.videos != null) {
                callback.activity.similarVideos.addAll(callback.videos);
            }
            callback.activity.setSimiliarVideosAdapter();
            callback.onComplete.invoke("");
            return;
        }
        VideoDetailsCallback callback = (VideoDetailsCallback) this.target;
        callback.onComplete.invoke(callback.result);
    }
}
