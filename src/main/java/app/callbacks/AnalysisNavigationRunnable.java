package app.callbacks;

import com.garnetia.activities.QuestionActivity$keepObserving$2$1;
import com.garnetia.utils.Navigations;

public final class AnalysisNavigationRunnable implements Runnable {
    public final QuestionActivity$keepObserving$2$1 holder;

    public AnalysisNavigationRunnable(QuestionActivity$keepObserving$2$1 holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Mock test, paper and package ids come from the model; category and slug come from the
        // activity. The fifth argument is empty.
        Navigations.INSTANCE.goToAnalysisScreen(holder.parent.activity, holder.model.getMocktestId(), holder.model.getParperID(), holder.model.getPackageID(), "", holder.parent.activity.getCategoryId(), holder.parent.activity.getPackageSLug());
        holder.parent.activity.finish();
    }
}
