package app.currentaffairs.callbacks;

import com.garnetia.fragments.currentAffairs.CurrentAffairsVideoFragment;
import com.garnetia.fragments.currentAffairs.CurrentAffairsVideoFragment$populateFromLocal$1;

/**
 * Runnable that rebuilds the video adapter of the fragment reached through the wrapped
 * populateFromLocal callback.
 */
public final class VideoAdapterRefreshTask implements Runnable {
    public final CurrentAffairsVideoFragment$populateFromLocal$1 outer;

    public VideoAdapterRefreshTask(CurrentAffairsVideoFragment$populateFromLocal$1 quizDao) {
        this.outer = quizDao;
    }

    public final void run() {
        CurrentAffairsVideoFragment._access$setVideoAdapter(outer.fragment);
    }
}
