/*
 * Runnable that reports a saved bookmark back to the video details screen. It reaches the activity
 * through the saver's public activity field and passes it the SaveBookmarkModel captured at
 * construction.
 */
package app.callbacks;

import com.garnetia.activities.VideoDetailsActivity;
import com.garnetia.activities.VideoDetailsBookmarkSaver;
import com.garnetia.models.SaveBookmarkModel;

public final class BookmarkSavedRunnable implements Runnable {
    public final VideoDetailsBookmarkSaver bookmarkSaver;
    public final SaveBookmarkModel bookmark;

    public BookmarkSavedRunnable(VideoDetailsBookmarkSaver videoDetailsBookmarkSaver, SaveBookmarkModel saveBookmarkModel) {
        this.bookmarkSaver = videoDetailsBookmarkSaver;
        this.bookmark = saveBookmarkModel;
    }

    @Override
    public final void run() {
        bookmarkSaver.activity.saveBookMarkSuccess(bookmark);
    }
}
