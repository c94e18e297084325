package app.callbacks;

import com.garnetia.activities.QuizActivity;
import com.garnetia.activities.QuizActivity$keepObserving$1$1;
import com.garnetia.utils.Navigations;

public final class QuizAnalysisNavigationRunnable implements Runnable {
    public final QuizActivity$keepObserving$1$1 holder;

    public QuizAnalysisNavigationRunnable(QuizActivity$keepObserving$1$1 holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The quiz id comes from the activity and the test id from the observed model. The
        // activity finishes afterwards, so back skips the quiz.
        Navigations.INSTANCE.goToQuizAnalysisActivity(holder.parent.activity, holder.parent.activity.getQuizId(), holder.model.getQuizTestId(), QuizActivity.access$getQuizSlug$p(holder.parent.activity));
        holder.parent.activity.finish();
    }
}
