package app.callbacks;

import com.garnetia.activities.SavedQuestionDetailsActivity;
import com.garnetia.utils.Navigations;

public final class OpenAnalysisRunnable implements Runnable {
    public final SavedQuestionDetailsActivity activity;

    public OpenAnalysisRunnable(SavedQuestionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Opens saved-question analysis for the held activity.
        Navigations.INSTANCE.goToSavedQuestionAnalysis(activity);
    }
}
