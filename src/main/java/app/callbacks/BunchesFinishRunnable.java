package app.callbacks;

import com.garnetia.activities.PracticeBunchesActivity$finishActivity$1;

public final class BunchesFinishRunnable implements Runnable {
    public final PracticeBunchesActivity$finishActivity$1 callback;

    public BunchesFinishRunnable(PracticeBunchesActivity$finishActivity$1 practiceBunchesActivity$finishActivity$1) {
        this.callback = practiceBunchesActivity$finishActivity$1;
    }

    @Override
    public final void run() {
        // Closes the practice bunches screen held by the callback. Nothing else is done.
        callback.activity.finish();
    }
}
