package app.callbacks;

import com.garnetia.activities.QuestionSectionWiseActivity$keepObserving$2$1;
import com.garnetia.utils.Navigations;

public final class AnalysisRunnable implements Runnable {
    public final QuestionSectionWiseActivity$keepObserving$2$1 owner;

    @Override
    public final void run() {
        // The empty string fills the fifth argument of goToAnalysisScreen. The activity finishes
        // after navigating, so Back does not return to it.
        Navigations.INSTANCE.goToAnalysisScreen(owner.holder.activity, owner.result.getMocktestId(), owner.result.getParperID(), owner.result.getPackageID(), "", owner.holder.activity.getCategoryId(), owner.holder.activity.getPackageSLug());
        owner.holder.activity.finish();
    }

    public AnalysisRunnable(QuestionSectionWiseActivity$keepObserving$2$1 owner) {
        this.owner = owner;
    }
}
