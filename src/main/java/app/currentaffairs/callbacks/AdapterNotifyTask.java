/*
 * Runnable that tells the quiz fragment's current adapter its data changed, so the list redraws
 * without a new adapter being set.
 */
package app.currentaffairs.callbacks;

import com.garnetia.fragments.currentAffairs.CurrentAffairsQuizFragment;

public final class AdapterNotifyTask implements Runnable {
    public final CurrentAffairsQuizFragment outer;

    public AdapterNotifyTask(CurrentAffairsQuizFragment quizDao) {
        this.outer = quizDao;
    }

    public final void run() {
        outer.getQuizAdapter().notifyDataSetChanged();
    }
}
