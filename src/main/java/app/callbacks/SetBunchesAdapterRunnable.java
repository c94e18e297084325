package app.callbacks;

import com.garnetia.activities.PracticeBunchesActivity;
import com.garnetia.activities.PracticeBunchesActivity$getBunchesFromLocal$1;

public final class SetBunchesAdapterRunnable implements Runnable {
    public final PracticeBunchesActivity$getBunchesFromLocal$1 outer;

    @Override
    public final void run() {
        PracticeBunchesActivity._access$setBunchesAdapter(this.outer.activity);
    }

    public SetBunchesAdapterRunnable(PracticeBunchesActivity$getBunchesFromLocal$1 outer) {
        this.outer = outer;
    }
}
