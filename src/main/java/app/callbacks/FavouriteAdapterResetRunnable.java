/*
 * Runnable that rebuilds the favourite adapter of SavedQuestionActivity. It first sets the adapter
 * to null, then calls setfavouriteAdpater, in that order.
 */
package app.callbacks;

import com.garnetia.activities.SavedQuestionActivity;

public final class FavouriteAdapterResetRunnable implements Runnable {
    public final SavedQuestionActivity callback;

    public FavouriteAdapterResetRunnable(SavedQuestionActivity activity) {
        this.callback = activity;
    }

    @Override
    public final void run() {
        callback.setMFavouriteAdapter(null);
        callback.setfavouriteAdpater();
    }
}
