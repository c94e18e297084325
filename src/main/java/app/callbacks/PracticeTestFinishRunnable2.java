/*
 * Runnable that closes the practice analysis screen together with the practice test screen, when
 * that test screen can still be reached.
 */
package app.callbacks;

import android.app.Activity;

import com.garnetia.activities.PracticeAnalysisActivity;
import com.garnetia.activities.PracticeTestActivity;

import java.lang.ref.WeakReference;

public final class PracticeTestFinishRunnable2 implements Runnable {
    public final PracticeAnalysisActivity activity;

    public PracticeTestFinishRunnable2(PracticeAnalysisActivity practiceAnalysisActivity) {
        this.activity = practiceAnalysisActivity;
    }

    @Override
    public final void run() {
        // Close the running practice test as well, if it is still alive
        WeakReference<PracticeTestActivity> act = PracticeTestActivity.Companion.getAct();
        // The static weak reference may be absent, or its activity already collected. In both
        // cases finishing the test screen is skipped.
        if (act != null) {
            Activity testActivity = act.get();
            if (testActivity != null) {
                testActivity.finish();
            }
        }
        // The analysis activity is finished last in every case.
        this.activity.finish();
    }
}
