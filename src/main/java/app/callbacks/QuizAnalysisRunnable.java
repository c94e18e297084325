/*
 * Opens quiz analysis for the captured quiz. It goes straight there when a submit model exists;
 * otherwise it goes only while the device is connecting to the internet and shows a toast if it is
 * not.
 */
package app.callbacks;

import android.widget.Toast;

import com.garnetia.R;
import com.garnetia.activities.QuizzesActivity;
import com.garnetia.models.QuizModel;
import com.garnetia.models.QuizSubmitModel;
import com.garnetia.utils.ConnectionDetector;
import com.garnetia.utils.Navigations;

public final class QuizAnalysisRunnable implements Runnable {
    public final QuizzesActivity activity;
    public final QuizModel quizModel;
    public final QuizSubmitModel model;

    @Override
    public final void run() {
        // A non-null submit model skips the connectivity check. For example, with a null model and
        // no connection, only the internet-error toast appears.
        if (model != null) {
            Navigations.INSTANCE.goToQuizAnalysisActivity(activity,
                    quizModel.getQuizId(), quizModel.getQuizTestId(),
                    quizModel.getQuizSlug());
        } else if (ConnectionDetector.INSTANCE.isConnectingToInternet(activity)) {
            // Uses the same quiz id, test id and slug as the first branch.
            Navigations.INSTANCE.goToQuizAnalysisActivity(activity,
                    quizModel.getQuizId(), quizModel.getQuizTestId(),
                    quizModel.getQuizSlug());
        } else {
            Toast.makeText(activity,
                    activity.getString(R.string.error_internet_connection),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public QuizAnalysisRunnable(QuizzesActivity activity, QuizModel quizModel, QuizSubmitModel model) {
        this.activity = activity;
        this.quizModel = quizModel;
        this.model = model;
    }
}
