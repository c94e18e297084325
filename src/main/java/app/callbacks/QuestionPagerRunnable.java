/*
 * Rebuilds the question pager with false, then moves it back to the activity's current position.
 */
package app.callbacks;

import com.garnetia.activities.QuestionActivity;
import com.garnetia.app.R;
import com.garnetia.utils.SwipeLockableViewPager;

public final class QuestionPagerRunnable implements Runnable {
    public final QuestionActivity owner;

    @Override
    public final void run() {
        QuestionActivity activity = owner;
        // The pager must be set up before setCurrentItem so the position is applied to the rebuilt
        // pager.
        activity.setUpQuestionsViewPager(false);
        ((SwipeLockableViewPager) activity.findViewById(R.id.questionsViewPager)).setCurrentItem(activity.getCurPos());
    }

    public QuestionPagerRunnable(QuestionActivity owner) {
        this.owner = owner;
    }
}
