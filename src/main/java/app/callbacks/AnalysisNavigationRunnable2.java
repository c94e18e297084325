package app.callbacks;

import com.garnetia.activities.QuestionSectionRestrictionActivity$keepObserving$2$1;
import com.garnetia.utils.Navigations;

/**
 * Opens the analysis screen for the observed result and closes the restriction screen.
 */
public final class AnalysisNavigationRunnable2 implements Runnable {
    public final QuestionSectionRestrictionActivity$keepObserving$2$1 callback;

    public AnalysisNavigationRunnable2(QuestionSectionRestrictionActivity$keepObserving$2$1 questionSectionRestrictionActivity$keepObserving$2$1) {
        this.callback = questionSectionRestrictionActivity$keepObserving$2$1;
    }

    @Override
    public final void run() {
        Navigations navigations = Navigations.INSTANCE;
        QuestionSectionRestrictionActivity$keepObserving$2$1 callback = this.callback;
        // The ids come from the result and from the screen. The empty string fills one argument.
        navigations.goToAnalysisScreen(callback.observer.activity, callback.result.getMocktestId(), this.callback.result.getParperID(), this.callback.result.getPackageID(), "",
                this.callback.observer.activity.getCategoryId(), this.callback.observer.activity.getPackageSLug());
        // The restriction screen finishes after analysis is started, so Back does not return to
        // it.
        this.callback.observer.activity.finish();
    }
}
