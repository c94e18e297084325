package com.garnetia.activities

import androidx.lifecycle.Observer
import app.callbacks.BookmarkSavedRunnable
import com.garnetia.models.SaveBookmarkModel

/** Hands a bookmark the backend saved back to the video screen (BookmarkSavedRunnable). */
class VideoDetailsBookmarkSaver(@JvmField val activity: VideoDetailsActivity) : Observer<SaveBookmarkModel> {
    override fun onChanged(bookmark: SaveBookmarkModel?) {
        if (bookmark != null) activity.runOnUiThread(BookmarkSavedRunnable(this, bookmark))
    }
}
