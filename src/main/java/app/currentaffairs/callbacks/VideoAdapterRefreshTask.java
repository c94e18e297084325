/*
 * Runnable that calls setVideoAdapter on the video fragment, whereas VideoNotifyTask only tells
 * the existing adapter that its data changed.
 */
package app.currentaffairs.callbacks;

import com.garnetia.fragments.currentAffairs.CurrentAffairsVideoFragment;
import com.garnetia.fragments.currentAffairs.CurrentAffairsVideoFragment;

public final class VideoAdapterRefreshTask implements Runnable {
    public final CurrentAffairsVideoFragment outer;

    public VideoAdapterRefreshTask(CurrentAffairsVideoFragment quizDao) {
        this.outer = quizDao;
    }

    public final void run() {
        outer.setVideoAdapter();
    }
}
