/*
 * Runnable that builds the questions ViewPager and then moves it to the activity's current
 * question index.
 */
package app.callbacks;

import com.garnetia.activities.QuestionSectionWiseActivity;
import com.garnetia.app.R;
import com.garnetia.utils.SwipeLockableViewPager;

public final class QuestionViewPagerSetupRunnable implements Runnable {
    public final QuestionSectionWiseActivity activity;

    public QuestionViewPagerSetupRunnable(QuestionSectionWiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Setup comes first so that the index is applied to the freshly prepared pager.
        activity.setUpQuestionsViewPager();
        ((SwipeLockableViewPager) activity.findViewById(R.id.questionsViewPager))
                .setCurrentItem(activity.getCurrentQuestionIndex());
    }
}
