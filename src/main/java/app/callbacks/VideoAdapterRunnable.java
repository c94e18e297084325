package app.callbacks;

import com.garnetia.activities.CategoryVideosActivity;
import com.garnetia.activities.CategoryVideosActivity$populateFromLocal$1;

/**
 * Sets the video adapter from populateFromLocal; VideoBookmarkAdapterRunnable makes the same call.
 */
public final class VideoAdapterRunnable implements Runnable {
    public final CategoryVideosActivity$populateFromLocal$1 holder;

    public VideoAdapterRunnable(CategoryVideosActivity$populateFromLocal$1 holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        CategoryVideosActivity._access$setVideoAdapter(holder.activity);
    }
}
