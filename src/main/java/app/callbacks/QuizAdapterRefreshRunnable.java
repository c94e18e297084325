/*
 * When run, tells the quizzes activity's adapter that its data changed so the list redraws.
 */
package app.callbacks;

import com.garnetia.activities.QuizzesActivity;

public final class QuizAdapterRefreshRunnable implements Runnable {
    public final QuizzesActivity activity;

    @Override
    public final void run() {
        activity.getQuizAdapter().notifyDataSetChanged();
    }

    public QuizAdapterRefreshRunnable(QuizzesActivity activity) {
        this.activity = activity;
    }
}
