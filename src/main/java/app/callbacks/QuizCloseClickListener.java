/*
 * Click handler that closes the quiz analysis screen by calling finish() on the activity it was
 * constructed with.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.QuizAnalysisActivity;

public final class QuizCloseClickListener implements View.OnClickListener {
    public final QuizAnalysisActivity activity;

    public QuizCloseClickListener(QuizAnalysisActivity quizAnalysisActivity) {
        this.activity = quizAnalysisActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
