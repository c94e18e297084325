/*
 * Runnable that calls setBunchesAdapter on the practice bunches activity given at construction.
 */
package app.callbacks;

import com.garnetia.activities.PracticeBunchesActivity;

public final class SetBunchesAdapterRunnable implements Runnable {
    public final PracticeBunchesActivity activity;

    @Override
    public final void run() {
        activity.setBunchesAdapter();
    }

    public SetBunchesAdapterRunnable(PracticeBunchesActivity activity) {
        this.activity = activity;
    }
}
