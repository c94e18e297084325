package app.callbacks;

import com.garnetia.activities.QuestionSectionRestrictionActivity;
import com.garnetia.activities.QuestionSectionRestrictionActivity$questionNumberAdapter$1$1;

/**
 * Selects the question at index on the activity reached through holder.parent.this$0. The index is
 * fixed at construction.
 */
public final class SetQuestionSelectedRunnable implements Runnable {
    public final QuestionSectionRestrictionActivity$questionNumberAdapter$1$1 holder;

    public final int index;

    public SetQuestionSelectedRunnable(QuestionSectionRestrictionActivity$questionNumberAdapter$1$1 holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void run() {
        QuestionSectionRestrictionActivity._access$setQuestionSelected(holder.parent.this$0, index);
    }
}
