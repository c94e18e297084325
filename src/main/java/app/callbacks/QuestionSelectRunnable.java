/*
 * When run, marks the question at the captured position as selected in the owning task's activity.
 * The position is fixed at construction.
 */
package app.callbacks;

import com.garnetia.activities.QuestionNumberSelectTask;

public final class QuestionSelectRunnable implements Runnable {
    public final QuestionNumberSelectTask owner;
    public final int position;

    @Override
    public final void run() {
        owner.getActivity().setQuestionSelected(position);
    }

    public QuestionSelectRunnable(QuestionNumberSelectTask owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
