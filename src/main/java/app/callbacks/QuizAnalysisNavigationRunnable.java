/*
 * Opens quiz analysis for a just-saved quiz submission and then finishes the quiz activity.
 */
package app.callbacks;

import com.garnetia.activities.SaveQuizSubmitTask;
import com.garnetia.utils.Navigations;

public final class QuizAnalysisNavigationRunnable implements Runnable {
    public final SaveQuizSubmitTask holder;

    public QuizAnalysisNavigationRunnable(SaveQuizSubmitTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Quiz id and quiz slug come from the activity behind the task's holder; the test id comes
        // from the submitted model.
        Navigations.INSTANCE.goToQuizAnalysisActivity(holder.getHolder().getActivity(), holder.getHolder().getActivity().getQuizId(), holder.getModel().getQuizTestId(), holder.getHolder().getActivity().getQuizSlug());
        holder.getHolder().getActivity().finish();
    }
}
