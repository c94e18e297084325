/*
 * Click handler that closes the given QuizAnalysisActivity when any view it is set on is clicked.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.QuizAnalysisActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final QuizAnalysisActivity activity;

    public CloseActivityClickListener(QuizAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
