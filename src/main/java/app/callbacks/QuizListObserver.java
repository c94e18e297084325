/*
 * LiveData observer that copies each emitted list into the quiz analysis screen's quiz list. It
 * refreshes no adapter itself.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.activities.QuizAnalysisActivity;

import java.util.ArrayList;

public final class QuizListObserver<T> implements Observer {
    public final QuizAnalysisActivity activity;

    public QuizListObserver(QuizAnalysisActivity quizAnalysisActivity) {
        this.activity = quizAnalysisActivity;
    }

    @Override
    public void onChanged(Object obj) {
        ArrayList list = (ArrayList) obj;
        // Clearing before addAll keeps the same list object, so existing holders see the new
        // items.
        activity.getArrayListQuiz().clear();
        activity.getArrayListQuiz().addAll(list);
    }
}
