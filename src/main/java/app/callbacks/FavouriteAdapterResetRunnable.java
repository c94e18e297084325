package app.callbacks;

import com.garnetia.activities.SavedQuestionActivity;
import com.garnetia.activities.SavedQuestionActivity$populateSavedQuestions$1;

/**
 * Drops the current favourites adapter and then calls the adapter setter again.
 */
public final class FavouriteAdapterResetRunnable implements Runnable {
    public final SavedQuestionActivity$populateSavedQuestions$1 callback;

    public FavouriteAdapterResetRunnable(SavedQuestionActivity$populateSavedQuestions$1 savedQuestionActivity$populateSavedQuestions$1) {
        this.callback = savedQuestionActivity$populateSavedQuestions$1;
    }

    @Override
    public final void run() {
        // Clearing the adapter before the setter call means the setter starts with no adapter in
        // place.
        callback.activity.setMFavouriteAdapter(null);
        SavedQuestionActivity._access$setfavouriteAdpater(callback.activity);
    }
}
