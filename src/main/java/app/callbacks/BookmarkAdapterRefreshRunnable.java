/*
 * Runnable that tells the video details screen's videos adapter its whole data set changed, so
 * every bound row is redrawn.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetia.activities.VideoDetailsActivity;

public final class BookmarkAdapterRefreshRunnable implements Runnable {
    public final VideoDetailsActivity callback;

    public BookmarkAdapterRefreshRunnable(VideoDetailsActivity activity) {
        this.callback = activity;
    }

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = callback.videosAdapter;
        // The adapter field may still be null, and then the run does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
