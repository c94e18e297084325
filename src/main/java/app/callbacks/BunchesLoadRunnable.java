package app.callbacks;

import com.garnetia.activities.PracticeBunchesActivity;
import com.garnetia.activities.PracticeBunchesActivity$checkIfLocalExists$1;

/**
 * Chooses between fetching bunches and showing those already held by the activity.
 */
public final class BunchesLoadRunnable implements Runnable {
    public final PracticeBunchesActivity$checkIfLocalExists$1 callback;

    public BunchesLoadRunnable(PracticeBunchesActivity$checkIfLocalExists$1 practiceBunchesActivity$checkIfLocalExists$1) {
        this.callback = practiceBunchesActivity$checkIfLocalExists$1;
    }

    @Override
    public final void run() {
        // Nothing stored locally: fetch the bunches, otherwise show the local ones
        if (this.callback.activity.bunches.isEmpty()) {
            PracticeBunchesActivity$checkIfLocalExists$1 callback = this.callback;
            // The category, package and subject ids captured by the callback scope the fetch.
            PracticeBunchesActivity._access$getBunches(callback.activity, callback.categoryId, callback.packageId, callback.subjectId);
        } else {
            PracticeBunchesActivity._access$setBunchesAdapter(this.callback.activity);
        }
    }
}
