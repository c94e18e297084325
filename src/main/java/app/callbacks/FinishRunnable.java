/*
 * Wraps finishing the practice topic activity in a runnable, so whatever schedules it decides when
 * the screen closes.
 */
package app.callbacks;

import com.garnetia.activities.PracticeTopicActivity;

public final class FinishRunnable implements Runnable {
    public final PracticeTopicActivity activity;

    @Override
    public final void run() {
        // Finishes the practice topic screen.
        activity.finish();
    }

    public FinishRunnable(PracticeTopicActivity activity) {
        this.activity = activity;
    }
}
