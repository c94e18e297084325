package app.callbacks;

import com.garnetia.activities.QuizzesActivity$setBookmarkLocally$1;

public final class QuizAdapterRefreshRunnable implements Runnable {
    public final QuizzesActivity$setBookmarkLocally$1 owner;

    @Override
    public final void run() {
        // Redraws the whole quiz list after a bookmark changes locally.
        owner.activity.getQuizAdapter().notifyDataSetChanged();
    }

    public QuizAdapterRefreshRunnable(QuizzesActivity$setBookmarkLocally$1 owner) {
        this.owner = owner;
    }
}
