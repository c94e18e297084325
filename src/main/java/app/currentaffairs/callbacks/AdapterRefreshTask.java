package app.currentaffairs.callbacks;

import com.garnetia.fragments.currentAffairs.CurrentAffairsQuizFragment;
import com.garnetia.fragments.currentAffairs.CurrentAffairsQuizFragment$populateFromLocal$1;

/**
 * Runnable that rebuilds the quiz adapter of the fragment reached through the wrapped
 * populateFromLocal callback.
 */
public final class AdapterRefreshTask implements Runnable {
    public final CurrentAffairsQuizFragment$populateFromLocal$1 outer;

    public AdapterRefreshTask(CurrentAffairsQuizFragment$populateFromLocal$1 quizDao) {
        this.outer = quizDao;
    }

    public final void run() {
        CurrentAffairsQuizFragment._access$setQuizAdapter(outer.fragment);
    }
}
