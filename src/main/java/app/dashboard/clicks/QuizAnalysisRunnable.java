/*
 * Runnable that opens quiz analysis for a quiz from the home fragment, or shows a connection error
 * toast. A submit model that is already present skips the connectivity check. Without one, the
 * screen opens only when the device is online.
 */
package app.dashboard.clicks;

import android.widget.Toast;

import com.garnetia.R;
import com.garnetia.dashboard.home.HomeFragment;
import com.garnetia.models.QuizModel;
import com.garnetia.models.QuizSubmitModel;
import com.garnetia.utils.ConnectionDetector;
import com.garnetia.utils.Navigations;

public final class QuizAnalysisRunnable implements Runnable {
    public final QuizSubmitModel model;
    public final HomeFragment fragment;
    public final QuizModel quizModel;

    @Override
    public final void run() {
        // The quiz id, test id and slug always come from quizModel, so it must be non-null on both
        // navigation paths.
        if (this.model != null) {
            Navigations.INSTANCE.goToQuizAnalysisActivity(this.fragment.getHomeActivity(), this.quizModel.getQuizId(), this.quizModel.getQuizTestId(), this.quizModel.getQuizSlug());
        } else if (ConnectionDetector.INSTANCE.isConnectingToInternet(this.fragment.getHomeActivity())) {
            Navigations.INSTANCE.goToQuizAnalysisActivity(this.fragment.getHomeActivity(), this.quizModel.getQuizId(), this.quizModel.getQuizTestId(), this.quizModel.getQuizSlug());
        } else {
            Toast.makeText(this.fragment.getHomeActivity(), this.fragment.getString(R.string.error_internet_connection), 0).show();
        }

    }

    public QuizAnalysisRunnable(HomeFragment fragment, QuizModel quizModel, QuizSubmitModel model) {
        this.fragment = fragment;
        this.quizModel = quizModel;
        this.model = model;
    }
}
