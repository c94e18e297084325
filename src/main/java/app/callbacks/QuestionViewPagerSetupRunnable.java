package app.callbacks;

import com.garnetia.activities.QuestionSectionWiseActivity;
import com.garnetia.app.R;
import com.garnetia.utils.SwipeLockableViewPager;

/**
 * Rebuilds the question pager and then restores the page the user was on.
 */
public final class QuestionViewPagerSetupRunnable implements Runnable {
    public final _setOnClicks$13$1 callback;

    public QuestionViewPagerSetupRunnable(_setOnClicks$13$1 anonymousClass13$1) {
        this.callback = anonymousClass13$1;
    }

    @Override
    public final void run() {
        // The page is selected after the rebuild so that the selection applies to the new pager
        // content.
        QuestionSectionWiseActivity._access$setUpQuestionsViewPager(callback.this$1.this$0);
        ((SwipeLockableViewPager) callback.this$1.this$0._$_findCachedViewById(R.id.questionsViewPager))
                .setCurrentItem(callback.this$1.this$0.currentPosition);
    }
}
