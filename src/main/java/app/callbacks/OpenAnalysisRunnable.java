package app.callbacks;

import com.garnetia.utils.Navigations;

public final class OpenAnalysisRunnable implements Runnable {
    public final _openAnalysisActivity$1 callback;

    public OpenAnalysisRunnable(_openAnalysisActivity$1 anonymousClass1) {
        this.callback = anonymousClass1;
    }

    @Override
    public final void run() {
        // Opens saved-question analysis from the activity held in this$0.
        Navigations.INSTANCE.goToSavedQuestionAnalysis(callback.this$0);
    }
}
