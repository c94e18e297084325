package app.callbacks;

import com.garnetia.activities.QuizActivity$removeSaved$1;

public final class RemoveSavedRunnable implements Runnable {
    public final QuizActivity$removeSaved$1 owner;
    public final int position;

    @Override
    public final void run() {
        // The adapter is notified before removeSavedQuestion runs, using the position captured at
        // construction.
        owner.activity.getViewPagerAdapter().notifyDataSetChanged();
        owner.activity.removeSavedQuestion(position);
    }

    public RemoveSavedRunnable(QuizActivity$removeSaved$1 owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
