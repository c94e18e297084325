/*
 * Runnable that tells the video fragment's current adapter its data changed, so the list redraws
 * without a new adapter being set.
 */
package app.currentaffairs.callbacks;

import com.garnetia.fragments.currentAffairs.CurrentAffairsVideoFragment;

public final class VideoNotifyTask implements Runnable {
    public final CurrentAffairsVideoFragment outer;

    public VideoNotifyTask(CurrentAffairsVideoFragment quizDao) {
        this.outer = quizDao;
    }

    public final void run() {
        outer.getVideoAdapter().notifyDataSetChanged();
    }
}
