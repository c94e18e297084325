package app.dashboard.clicks;

import android.widget.Toast;

import com.garnetia.R;
import com.garnetia.dashboard.home.HomeFragment$keepObserving$1$$special$$inlined$let$lambda$1$1;
import com.garnetia.models.QuizSubmitModel;
import com.garnetia.utils.ConnectionDetector;
import com.garnetia.utils.Navigations;

public final class QuizAnalysisRunnable implements Runnable {
    public final QuizSubmitModel model;
    public final HomeFragment$keepObserving$1$$special$$inlined$let$lambda$1$1 outer;

    @Override
    public final void run() {
        if (this.model != null) {
            Navigations.INSTANCE.goToQuizAnalysisActivity(this.outer.outerLambda.observer.fragment.getHostActivity(), this.outer.quizModel.getQuizId(), this.outer.quizModel.getQuizTestId(), this.outer.quizModel.getQuizSlug());
        } else if (ConnectionDetector.INSTANCE.isConnectingToInternet(this.outer.outerLambda.observer.fragment.getHostActivity())) {
            Navigations.INSTANCE.goToQuizAnalysisActivity(this.outer.outerLambda.observer.fragment.getHostActivity(), this.outer.quizModel.getQuizId(), this.outer.quizModel.getQuizTestId(), this.outer.quizModel.getQuizSlug());
        } else {
            Toast.makeText(this.outer.outerLambda.observer.fragment.getHostActivity(), this.outer.outerLambda.observer.fragment.getString(R.string.error_internet_connection), 0).show();
        }

    }

    public QuizAnalysisRunnable(HomeFragment$keepObserving$1$$special$$inlined$let$lambda$1$1 outer, QuizSubmitModel model) {
        this.outer = outer;
        this.model = model;
    }
}
