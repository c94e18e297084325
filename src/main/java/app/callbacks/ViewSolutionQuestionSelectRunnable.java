package app.callbacks;

import com.garnetia.activities.ViewSolutionActivity;
import com.garnetia.activities.ViewSolutionActivity$questionNumberAdapter$1$2$1$1;

public final class ViewSolutionQuestionSelectRunnable implements Runnable {
    public final ViewSolutionActivity$questionNumberAdapter$1$2$1$1 holder;
    public final int index;

    public ViewSolutionQuestionSelectRunnable(ViewSolutionActivity$questionNumberAdapter$1$2$1$1 holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void run() {
        // The index is fixed at construction; the activity is reached through two parent.this$0
        // hops.
        ViewSolutionActivity._access$setQuestionSelected(holder.parent.this$0.parent.this$0, index);
    }
}
