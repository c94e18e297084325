/*
 * Runnable that calls setQuizAdapter on the quiz fragment, whereas AdapterNotifyTask only tells
 * the existing adapter that its data changed.
 */
package app.currentaffairs.callbacks;

import com.garnetia.fragments.currentAffairs.CurrentAffairsQuizFragment;
import com.garnetia.fragments.currentAffairs.CurrentAffairsQuizFragment;

public final class AdapterRefreshTask implements Runnable {
    public final CurrentAffairsQuizFragment outer;

    public AdapterRefreshTask(CurrentAffairsQuizFragment quizDao) {
        this.outer = quizDao;
    }

    public final void run() {
        outer.setQuizAdapter();
    }
}
