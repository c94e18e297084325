package app.callbacks;

import com.garnetia.activities.QuestionSectionWiseActivity;
import com.garnetia.app.R;
import com.garnetia.utils.SwipeLockableViewPager;

/**
 * Rebuilds the question pager and then restores the page the user was on.
 */
public final class QuestionViewPagerSetupRunnable implements Runnable {
    public final QuestionSectionWiseActivity callback;

    public QuestionViewPagerSetupRunnable(QuestionSectionWiseActivity activity) {
        this.callback = activity;
    }

    @Override
    public final void run() {
        // The page is selected after the rebuild so that the selection applies to the new pager
        // content.
        callback.setUpQuestionsViewPager();
        ((SwipeLockableViewPager) callback.findViewById(R.id.questionsViewPager))
                .setCurrentItem(callback.getCurrentQuestionIndex());
    }
}
