package app.callbacks;

import android.app.Activity;

import com.garnetia.activities.PracticeAnalysisActivity$finishActivity$1;
import com.garnetia.activities.PracticeTestActivity;

import java.lang.ref.WeakReference;

/**
 * Closes the practice test screen, if it is still open, and then the analysis screen.
 */
public final class PracticeTestFinishRunnable2 implements Runnable {
    public final PracticeAnalysisActivity$finishActivity$1 callback;

    public PracticeTestFinishRunnable2(PracticeAnalysisActivity$finishActivity$1 practiceAnalysisActivity$finishActivity$1) {
        this.callback = practiceAnalysisActivity$finishActivity$1;
    }

    @Override
    public final void run() {
        // Close the running practice test as well, if it is still alive
        WeakReference<PracticeTestActivity> act = PracticeTestActivity.Companion.getAct();
        // The test screen is held weakly, so both the reference and its target can be null. Each
        // one is checked.
        if (act != null) {
            Activity activity = (PracticeTestActivity) act.get();
            if (activity != null) {
                activity.finish();
            }
        }
        // The analysis screen is finished whether or not a test screen was found.
        callback.activity.finish();
    }
}
