package app.currentaffairs.callbacks;

import com.garnetia.fragments.currentAffairs.CurrentAffairsQuizFragment$setBookmarkLocally$1;

/**
 * Runnable that redraws every quiz row through the fragment's adapter after a local bookmark
 * change.
 */
public final class AdapterNotifyTask implements Runnable {
    public final CurrentAffairsQuizFragment$setBookmarkLocally$1 outer;

    public AdapterNotifyTask(CurrentAffairsQuizFragment$setBookmarkLocally$1 quizDao) {
        this.outer = quizDao;
    }

    public final void run() {
        outer.fragment.getQuizAdapter().notifyDataSetChanged();
    }
}
