package app.callbacks;

import com.garnetia.activities.PracticeTopicActivity$finishActivity$1;

public final class FinishRunnable implements Runnable {
    public final PracticeTopicActivity$finishActivity$1 holder;

    @Override
    public final void run() {
        // Finishes the enclosing activity, reached through the holder's this$0 reference.
        holder.this$0.finish();
    }

    public FinishRunnable(PracticeTopicActivity$finishActivity$1 holder) {
        this.holder = holder;
    }
}
