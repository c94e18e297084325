/*
 * Logs the size and each entry of the activity's quiz list, then sets the quiz adapter on
 * QuizAnalysisActivity.
 */
package app.callbacks;

import android.util.Log;

import com.garnetia.activities.QuizAnalysisActivity;
import com.garnetia.models.QuizModel;

public final class SimilarQuizzesRunnable implements Runnable {
    public final QuizAnalysisActivity activity;

    public SimilarQuizzesRunnable(QuizAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Log.d("SIMILIARQUIZZES","Size : "+activity.getArrayListQuiz().size());
        for (QuizModel quizModel : activity.getArrayListQuiz()) {
            // Concatenating with an empty string logs the model's toString, and "null" for a null
            // entry.
            Log.d("SIMILIARQUIZZES", quizModel + "");
        }
        activity.setQuizAdapter();
    }
}
