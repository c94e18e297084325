/*
 * Runnable that builds the saved-question details ViewPager from the activity's question list as
 * it stands when the runnable runs.
 */
package app.callbacks;

import com.garnetia.activities.SavedQuestionDetailsActivity;

public final class SavedQuestionDetailsRunnable implements Runnable {
    public final SavedQuestionDetailsActivity activity;

    public SavedQuestionDetailsRunnable(SavedQuestionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setUpViewPager(activity.getArrayListQuestion());
    }
}
