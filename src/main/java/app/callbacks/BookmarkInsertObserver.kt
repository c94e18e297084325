/*
 * Handles the result of a bookmark save. It casts the emitted value to Boolean and always closes
 * the progress dialog. It rebuilds the bookmark list only when the save succeeded.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.BookmarksActivity

class BookmarkInsertObserver<T>(val activity: BookmarksActivity) : Observer<T> {
    override fun onChanged(data: T) {
        val isSaved = data as Boolean
        MyApplication.dialogStop()
        if (isSaved) {
            activity.setUpBookmarkAdapter()
        }
    }
}
