package app.callbacks;

import android.widget.Toast;

import com.garnetia.R;
import com.garnetia.activities.QuizzesActivity$setQuizAdapter$1$1;
import com.garnetia.models.QuizSubmitModel;
import com.garnetia.utils.ConnectionDetector;
import com.garnetia.utils.Navigations;

public final class QuizAnalysisRunnable implements Runnable {
    public final QuizzesActivity$setQuizAdapter$1$1 owner;
    public final QuizSubmitModel model;

    @Override
    public final void run() {
        // When a submit model is present, analysis opens without a connection check; without one,
        // connectivity is checked first.
        if (model != null) {
            Navigations.INSTANCE.goToQuizAnalysisActivity(owner.parentLambda.activity,
                    owner.quizModel.getQuizId(), owner.quizModel.getQuizTestId(),
                    owner.quizModel.getQuizSlug());
        } else if (ConnectionDetector.INSTANCE.isConnectingToInternet(owner.parentLambda.activity)) {
            // This is the same call as above, reached only when the model is null and a connection
            // is available.
            Navigations.INSTANCE.goToQuizAnalysisActivity(owner.parentLambda.activity,
                    owner.quizModel.getQuizId(), owner.quizModel.getQuizTestId(),
                    owner.quizModel.getQuizSlug());
        } else {
            // With a null model and no connection, the internet error is shown instead of
            // navigating.
            Toast.makeText(owner.parentLambda.activity,
                    owner.parentLambda.activity.getString(R.string.error_internet_connection),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public QuizAnalysisRunnable(QuizzesActivity$setQuizAdapter$1$1 owner, QuizSubmitModel model) {
        this.owner = owner;
        this.model = model;
    }
}
