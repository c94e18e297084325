/*
 * Task that rebuilds the video list adapter on CategoryVideosActivity when it runs.
 */
package app.callbacks;

import com.garnetia.activities.CategoryVideosActivity;

public final class VideoAdapterRunnable implements Runnable {
    public final CategoryVideosActivity holder;

    public VideoAdapterRunnable(CategoryVideosActivity holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.setVideoAdapter();
    }
}
