package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetia.activities.VideoDetailsActivity$setBookmarkLocally$1;

/**
 * Refreshes the video list after a bookmark is stored locally.
 */
public final class BookmarkAdapterRefreshRunnable implements Runnable {
    public final VideoDetailsActivity$setBookmarkLocally$1 callback;

    public BookmarkAdapterRefreshRunnable(VideoDetailsActivity$setBookmarkLocally$1 videoDetailsActivity$setBookmarkLocally$1) {
        this.callback = videoDetailsActivity$setBookmarkLocally$1;
    }

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = callback.activity.videosAdapter;
        // The adapter may not exist yet. In that case nothing is refreshed.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
