/*
 * Click handler that closes the held PracticeAnalysisActivity with the plain platform finish().
 * The sibling listener instead calls the activity's own finishActivity().
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.PracticeAnalysisActivity;

public final class AnalysisCloseClickListener implements View.OnClickListener {
    public final PracticeAnalysisActivity activity;

    public AnalysisCloseClickListener(PracticeAnalysisActivity practiceAnalysisActivity) {
        this.activity = practiceAnalysisActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
