/*
 * Rebuilds the question number list on QuestionSectionRestrictionActivity for the selected manager
 * tag, which is read when run executes, not when the task is built.
 */
package app.callbacks;

import com.garnetia.activities.QuestionSectionRestrictionActivity;

public final class QuestionNumberAdapterRunnable implements Runnable {
    public final QuestionSectionRestrictionActivity holder;

    public QuestionNumberAdapterRunnable(QuestionSectionRestrictionActivity holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.questionNumberAdapter(holder.getSelectedManagerTag());
    }
}
