package app.callbacks;

import com.garnetia.activities.BookmarksActivity$setUpBookmarkAdapter$1;

public final class BookmarkAdapterAssignRunnable implements Runnable {
    public final BookmarksActivity$setUpBookmarkAdapter$1 callback;

    public BookmarkAdapterAssignRunnable(BookmarksActivity$setUpBookmarkAdapter$1 bookmarksActivity$setUpBookmarkAdapter$1) {
        this.callback = bookmarksActivity$setUpBookmarkAdapter$1;
    }

    @Override
    public final void run() {
        BookmarksActivity$setUpBookmarkAdapter$1 callback = this.callback;
        // Attaches the adapter prepared by the callback to its recycler view. This assignment is
        // all the runnable does.
        callback.recyclerView.setAdapter(callback.adapter);
    }
}
