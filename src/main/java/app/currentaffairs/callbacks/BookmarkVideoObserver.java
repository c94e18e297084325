/*
 * Observes the result of saving a video bookmark. Each emission closes the app-wide progress
 * dialog. A non-null result marks that video as bookmarked in the fragment, using the returned
 * video id and bookmark id.
 */
package app.currentaffairs.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.fragments.currentAffairs.CurrentAffairsVideoFragment;
import com.garnetia.models.SaveBookmarkModel;

public final class BookmarkVideoObserver<T> implements Observer {
    public final CurrentAffairsVideoFragment fragment;
    public BookmarkVideoObserver(CurrentAffairsVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        SaveBookmarkModel saveBookmarkModel = (SaveBookmarkModel) obj;
        // The dialog closes before the null check, so a null result still ends it.
        MyApplication.Companion.dialogStop();
        if (saveBookmarkModel != null) {
            fragment.setBookmarkLocally(saveBookmarkModel.getVideoId(), true, saveBookmarkModel.getBookmarkId());
        }
    }
}
