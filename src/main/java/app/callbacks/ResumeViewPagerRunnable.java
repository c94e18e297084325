package app.callbacks;

import com.garnetia.activities.QuestionSectionRestrictionActivity;
import com.garnetia.app.R;
import com.garnetia.utils.SwipeLockableViewPager;

public final class ResumeViewPagerRunnable implements Runnable {
    public final _setOnClicks$13$1 holder;

    public ResumeViewPagerRunnable(_setOnClicks$13$1 holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Setup runs first, so setCurrentItem applies to the rebuilt pager and restores
        // currentQuestionPosition.
        QuestionSectionRestrictionActivity._access$setUpQuestionsViewPager(holder.this$1.this$0, false);
        ((SwipeLockableViewPager) holder.this$1.this$0._$_findCachedViewById(R.id.questionsViewPager)).setCurrentItem(holder.this$1.this$0.currentQuestionPosition);
    }
}
