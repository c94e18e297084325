/*
 * When run, asks the owner task's activity to set up the questions pager, passing true.
 */
package app.callbacks;

import com.garnetia.activities.QuestionsSetupTask;

public final class QuestionPagerSetupRunnable implements Runnable {
    public final QuestionsSetupTask owner;

    @Override
    public final void run() {
        owner.getContext().setUpQuestionsViewPager(true);
    }

    public QuestionPagerSetupRunnable(QuestionsSetupTask owner) {
        this.owner = owner;
    }
}
