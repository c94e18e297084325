package app.callbacks;

import android.util.Log;

import com.garnetia.activities.QuizAnalysisActivity;
import com.garnetia.activities.QuizAnalysisActivity$populateOtherQuizzesFromLocal$1;
import com.garnetia.models.QuizModel;

public final class SimilarQuizzesRunnable implements Runnable {
    public final QuizAnalysisActivity$populateOtherQuizzesFromLocal$1 holder;

    public SimilarQuizzesRunnable(QuizAnalysisActivity$populateOtherQuizzesFromLocal$1 holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Logs the size and each quiz, then sets the adapter. An empty list still reaches
        // setQuizAdapter.
        Log.d("SIMILIARQUIZZES","Size : "+holder.activity.getArrayListQuiz().size());
        for (QuizModel quizModel : holder.activity.getArrayListQuiz()) {
            Log.d("SIMILIARQUIZZES", quizModel + "");
        }
        QuizAnalysisActivity._access$setQuizAdapter(holder.activity);
    }
}
