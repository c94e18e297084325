package app.callbacks;

import com.garnetia.activities.SavedQuestionDetailsActivity;
import com.garnetia.utils.Navigations;

public final class OpenAnalysisRunnable implements Runnable {
    public final SavedQuestionDetailsActivity callback;

    public OpenAnalysisRunnable(SavedQuestionDetailsActivity activity) {
        this.callback = activity;
    }

    @Override
    public final void run() {
        // Opens saved-question analysis from the activity held in this$0.
        Navigations.INSTANCE.goToSavedQuestionAnalysis(callback);
    }
}
