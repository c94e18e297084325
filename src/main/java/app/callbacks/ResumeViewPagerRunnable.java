/*
 * Rebuilds the questions pager on QuestionSectionRestrictionActivity and moves it back to the
 * current question.
 */
package app.callbacks;

import com.garnetia.activities.QuestionSectionRestrictionActivity;
import com.garnetia.app.R;
import com.garnetia.utils.SwipeLockableViewPager;

public final class ResumeViewPagerRunnable implements Runnable {
    public final QuestionSectionRestrictionActivity holder;

    public ResumeViewPagerRunnable(QuestionSectionRestrictionActivity holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The pager is set up, with false, before the item is set, so the position applies to the
        // rebuilt pager.
        holder.setUpQuestionsViewPager(false);
        ((SwipeLockableViewPager) holder.findViewById(R.id.questionsViewPager)).setCurrentItem(holder.getCurrentQuestionPosition());
    }
}
