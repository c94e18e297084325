package app.currentaffairs.callbacks;

import com.garnetia.fragments.currentAffairs.CurrentAffairsVideoFragment$setBookmarkLocally$1;

/**
 * Runnable that redraws every video row through the fragment's adapter after a local bookmark
 * change.
 */
public final class VideoNotifyTask implements Runnable {
    public final CurrentAffairsVideoFragment$setBookmarkLocally$1 outer;

    public VideoNotifyTask(CurrentAffairsVideoFragment$setBookmarkLocally$1 quizDao) {
        this.outer = quizDao;
    }

    public final void run() {
        outer.fragment.getVideoAdapter().notifyDataSetChanged();
    }
}
