/*
 * Fills QuizAnalysisActivity from a QuizSubmitModel in order: values, then questions, then the
 * test id, which is then logged.
 */
package app.callbacks;

import android.util.Log;

import com.garnetia.activities.QuizAnalysisActivity;
import com.garnetia.models.QuizSubmitModel;

public final class PopulateLocalQuizRunnable implements Runnable {
    public final QuizAnalysisActivity activity;
    public final QuizSubmitModel model;

    public PopulateLocalQuizRunnable(QuizAnalysisActivity activity, QuizSubmitModel quizSubmitModel) {
        this.activity = activity;
        this.model = quizSubmitModel;
    }

    @Override
    public final void run() {
        activity.setValues(model);
        activity.populateQuestions(model);
        activity.setTestId(model.getQuizTestId());
        // Reads the id back from the activity, so the log shows what setTestId stored.
        Log.d("QuizIds_Local",activity.getTestId() +"");
    }
}
