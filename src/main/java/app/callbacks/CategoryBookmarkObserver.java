/*
 * Handles a saved video bookmark by stopping the application dialog and marking that video as
 * bookmarked in CategoryVideosActivity.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.activities.CategoryVideosActivity;
import com.garnetia.models.SaveBookmarkModel;

public final class CategoryBookmarkObserver<T> implements Observer<SaveBookmarkModel> {
    public final CategoryVideosActivity activity;

    public CategoryBookmarkObserver(CategoryVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(SaveBookmarkModel objects) {
        // Comes before the null check, so a null update still stops the dialog.
        MyApplication.Companion.dialogStop();
        if (objects != null) {
            // Passes true with the bookmark id from the model, keyed by the model's video id.
            activity.setBookmarkLocally(objects.getVideoId(), true, objects.getBookmarkId());
        }
    }
}
