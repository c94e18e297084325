package app.callbacks;

import com.garnetia.activities.QuestionActivity;
import com.garnetia.app.R;
import com.garnetia.utils.SwipeLockableViewPager;

public final class QuestionPagerRunnable implements Runnable {
    public final _setOnClicks$12$1 owner;

    @Override
    public final void run() {
        QuestionActivity activity = owner.this$1.this$0;
        // The pager is rebuilt first and then moved back to getCurPos, so the user stays on the
        // same question.
        activity.setUpQuestionsViewPager(false);
        ((SwipeLockableViewPager) activity._$_findCachedViewById(R.id.questionsViewPager)).setCurrentItem(activity.getCurPos());
    }

    public QuestionPagerRunnable(_setOnClicks$12$1 owner) {
        this.owner = owner;
    }
}
