package app.callbacks;

import com.garnetia.activities.PracticeBunchesActivity;

public final class BunchesFinishRunnable implements Runnable {
    public final PracticeBunchesActivity activity;

    public BunchesFinishRunnable(PracticeBunchesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Closes the practice bunches screen. Nothing else is done.
        activity.finish();
    }
}
