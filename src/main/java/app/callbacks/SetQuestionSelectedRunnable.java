package app.callbacks;

import com.garnetia.activities.QuestionSectionRestrictionActivity;
import com.garnetia.activities.QuestionNumberClickTask;

/**
 * Selects the question at index on the activity reached through holder.getAdapter().getContext(). The
 * index is fixed at construction.
 */
public final class SetQuestionSelectedRunnable implements Runnable {
    public final QuestionNumberClickTask holder;

    public final int index;

    public SetQuestionSelectedRunnable(QuestionNumberClickTask holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void run() {
        ((QuestionSectionRestrictionActivity) holder.getAdapter().getContext()).setQuestionSelected(index);
    }
}
