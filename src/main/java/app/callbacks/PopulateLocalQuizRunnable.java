package app.callbacks;

import android.util.Log;

import com.garnetia.activities.QuizAnalysisActivity;
import com.garnetia.activities.QuizAnalysisActivity$populateFromLocal$1;
import com.garnetia.models.QuizSubmitModel;

/**
 * Fills the quiz analysis screen from a locally stored submission model.
 */
public final class PopulateLocalQuizRunnable implements Runnable {
    public final QuizAnalysisActivity$populateFromLocal$1 holder;
    public final QuizSubmitModel model;

    public PopulateLocalQuizRunnable(QuizAnalysisActivity$populateFromLocal$1 holder, QuizSubmitModel quizSubmitModel) {
        this.holder = holder;
        this.model = quizSubmitModel;
    }

    @Override
    public final void run() {
        QuizAnalysisActivity._access$setValues(holder.activity, model);
        holder.activity.populateQuestions(model);
        // testId is assigned only after the values and questions are populated from the same
        // model.
        holder.activity.testId = model.getQuizTestId();
        Log.d("QuizIds_Local",holder.activity.testId +"");
    }
}
