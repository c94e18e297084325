/*
 * Task that calls setVideoAdapter on CategoryVideosActivity, the same call that
 * VideoAdapterRunnable makes.
 */
package app.callbacks;

import com.garnetia.activities.CategoryVideosActivity;

public final class VideoBookmarkAdapterRunnable implements Runnable {
    public final CategoryVideosActivity holder;

    public VideoBookmarkAdapterRunnable(CategoryVideosActivity holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.setVideoAdapter();
    }
}
