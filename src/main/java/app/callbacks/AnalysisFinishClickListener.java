/*
 * Click handler that hands the click to PracticeAnalysisActivity.finishActivity(), the activity's
 * own close routine, rather than the platform finish(). Whatever that routine does runs on each
 * click.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.PracticeAnalysisActivity;

public final class AnalysisFinishClickListener implements View.OnClickListener {
    public final PracticeAnalysisActivity activity;

    public AnalysisFinishClickListener(PracticeAnalysisActivity practiceAnalysisActivity) {
        this.activity = practiceAnalysisActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finishActivity();
    }
}
