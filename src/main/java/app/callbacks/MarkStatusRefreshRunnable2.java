/*
 * Runnable that refreshes the question-number adapter of QuestionSectionWiseActivity. It reads the
 * selected manager tag when run, not when the runnable was created.
 */
package app.callbacks;

import com.garnetia.activities.QuestionSectionWiseActivity;

public final class MarkStatusRefreshRunnable2 implements Runnable {
    public final QuestionSectionWiseActivity callback;

    public MarkStatusRefreshRunnable2(QuestionSectionWiseActivity anonymousClass1) {
        this.callback = anonymousClass1;
    }

    @Override
    public final void run() {
        QuestionSectionWiseActivity activity = callback;
        activity.questionNumberAdapter(activity.getSelectedManagerTag());
    }
}
