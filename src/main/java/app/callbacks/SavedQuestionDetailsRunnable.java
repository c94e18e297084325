package app.callbacks;

import com.garnetia.activities.SavedQuestionDetailsActivity;
import com.garnetia.activities.SavedQuestionDetailsActivity$populateSavedQuestions$1;

public final class SavedQuestionDetailsRunnable implements Runnable {
    public final SavedQuestionDetailsActivity$populateSavedQuestions$1 callback;

    public SavedQuestionDetailsRunnable(SavedQuestionDetailsActivity$populateSavedQuestions$1 savedQuestionDetailsActivity$populateSavedQuestions$1) {
        this.callback = savedQuestionDetailsActivity$populateSavedQuestions$1;
    }

    @Override
    public final void run() {
        SavedQuestionDetailsActivity activity = this.callback.activity;
        // The pager is built from the activity's own question list, so that list has to be filled
        // before this runs.
        SavedQuestionDetailsActivity._access$setUpViewPager(activity, activity.getArrayListQuestion());
    }
}
