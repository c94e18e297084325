/*
 * Runnable that opens the quiz analysis screen for one quiz, passing its quiz id, test id and
 * slug. When a submit result is present, it opens the screen directly. Without one, it opens the
 * screen only if the device reports an internet connection. Otherwise it shows a short toast with
 * the connection-error text.
 */
package app.currentaffairs.callbacks;

import android.widget.Toast;

import com.garnetia.R;
import com.garnetia.fragments.currentAffairs.CurrentAffairsQuizFragment;
import com.garnetia.models.QuizModel;
import com.garnetia.models.QuizSubmitModel;
import com.garnetia.utils.ConnectionDetector;
import com.garnetia.utils.Navigations;

public final class QuizSubmitTask implements Runnable {
    public final CurrentAffairsQuizFragment fragment;
    public final QuizModel quiz;

    public final QuizSubmitModel model;

    public QuizSubmitTask(CurrentAffairsQuizFragment fragment, QuizModel quiz, QuizSubmitModel model) {
        this.fragment = fragment;
        this.quiz = quiz;
        this.model = model;
    }

    public final void run() {
        if (model != null) {
            Navigations.INSTANCE.goToQuizAnalysisActivity(fragment.requireActivity(), quiz.getQuizId(),quiz.getQuizTestId(),quiz.getQuizSlug());
        } else {
            // requireActivity throws IllegalStateException if the fragment is no longer attached,
            // so this must run while the fragment is added.
            if (ConnectionDetector.INSTANCE.isConnectingToInternet(fragment.requireActivity())) {
                Navigations.INSTANCE.goToQuizAnalysisActivity(fragment.requireActivity(),quiz.getQuizId(),quiz.getQuizTestId(),quiz.getQuizSlug());
            } else {
                Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.error_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
