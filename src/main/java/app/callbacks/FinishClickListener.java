/*
 * Click handler that closes SavedQuestionsAnalysis by calling finish directly, without going
 * through its finishActivity method.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.SavedQuestionsAnalysis;

public final class FinishClickListener implements View.OnClickListener {
    public final SavedQuestionsAnalysis activity;

    public FinishClickListener(SavedQuestionsAnalysis activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
