/*
 * Observes the result of saving a quiz bookmark. Each emission closes the app-wide progress
 * dialog. A non-null result marks that quiz as bookmarked in the fragment, using the returned quiz
 * id and bookmark id.
 */
package app.currentaffairs.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.fragments.currentAffairs.CurrentAffairsQuizFragment;
import com.garnetia.models.SaveBookmarkModel;

public final class BookmarkQuizObserver<T> implements Observer {
    public final CurrentAffairsQuizFragment fragment;

    public BookmarkQuizObserver(CurrentAffairsQuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        SaveBookmarkModel saveBookmarkModel = (SaveBookmarkModel) obj;
        // The dialog closes before the null check, so a null result still ends it.
        MyApplication.Companion.dialogStop();
        if (saveBookmarkModel != null) {
            fragment.setBookmarkLocally(saveBookmarkModel.getQuizId(), true, saveBookmarkModel.getBookmarkId());
        }
    }
}
