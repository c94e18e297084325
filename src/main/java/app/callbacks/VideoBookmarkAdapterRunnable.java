package app.callbacks;

import com.garnetia.activities.CategoryVideosActivity;
import com.garnetia.activities.CategoryVideosActivity$setBookmarkLocally$1;

/**
 * Sets the video adapter again from setBookmarkLocally, the same call as VideoAdapterRunnable.
 */
public final class VideoBookmarkAdapterRunnable implements Runnable {
    public final CategoryVideosActivity$setBookmarkLocally$1 holder;

    public VideoBookmarkAdapterRunnable(CategoryVideosActivity$setBookmarkLocally$1 holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        CategoryVideosActivity._access$setVideoAdapter(holder.activity);
    }
}
