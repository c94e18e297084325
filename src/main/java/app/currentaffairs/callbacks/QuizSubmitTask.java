package app.currentaffairs.callbacks;

import android.widget.Toast;

import com.garnetia.R;
import com.garnetia.fragments.currentAffairs.CurrentAffairsQuizFragment;
import com.garnetia.fragments.currentAffairs.CurrentAffairsQuizFragment$setQuizAdapter$1$1;
import com.garnetia.models.QuizSubmitModel;
import com.garnetia.utils.ConnectionDetector;
import com.garnetia.utils.Navigations;

/**
 * Runnable that opens the quiz analysis screen with the quiz id, test id and slug taken from the
 * wrapped callback's model.
 */
public final class QuizSubmitTask implements Runnable {
    public final CurrentAffairsQuizFragment$setQuizAdapter$1$1 outer;

    public final QuizSubmitModel model;

    public QuizSubmitTask(CurrentAffairsQuizFragment$setQuizAdapter$1$1 quizDao, QuizSubmitModel model) {
        this.outer = quizDao;
        this.model = model;
    }

    public final void run() {
        QuizSubmitModel quizSubmitModel = this.model;
        // With a submit result, the screen opens at once. Without one, it opens only when
        // connected; otherwise a short toast shows the connection error.
        if (quizSubmitModel != null) {
            Navigations.INSTANCE.goToQuizAnalysisActivity(CurrentAffairsQuizFragment.access$getActivity$p(outer.outer.fragment), outer.model.getQuizId(),outer.model.getQuizTestId(),outer.model.getQuizSlug());
        } else {
            if (ConnectionDetector.INSTANCE.isConnectingToInternet(CurrentAffairsQuizFragment.access$getActivity$p(outer.outer.fragment))) {
                Navigations.INSTANCE.goToQuizAnalysisActivity(CurrentAffairsQuizFragment.access$getActivity$p(outer.outer.fragment),outer.model.getQuizId(),outer.model.getQuizTestId(),outer.model.getQuizSlug());
            } else {
                Toast.makeText(CurrentAffairsQuizFragment.access$getActivity$p(outer.outer.fragment), outer.outer.fragment.getString(R.string.error_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
