package app.callbacks;

import com.garnetia.activities.ViewSolutionActivity;

public final class ViewSolutionQuestionSelectRunnable implements Runnable {
    public final ViewSolutionActivity holder;
    public final int index;

    public ViewSolutionQuestionSelectRunnable(ViewSolutionActivity holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void run() {
        // The index is fixed at construction; the activity is reached through two parent.this$0
        // hops.
        holder.setQuestionSelected(index);
    }
}
