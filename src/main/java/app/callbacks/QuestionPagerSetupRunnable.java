package app.callbacks;

import com.garnetia.activities.QuestionActivity$setupQuestionsAndViewPager$1;

public final class QuestionPagerSetupRunnable implements Runnable {
    public final QuestionActivity$setupQuestionsAndViewPager$1 owner;

    @Override
    public final void run() {
        // Passes true, unlike the page-restoring path, which rebuilds with false and then
        // reselects getCurPos.
        owner.activity.setUpQuestionsViewPager(true);
    }

    public QuestionPagerSetupRunnable(QuestionActivity$setupQuestionsAndViewPager$1 owner) {
        this.owner = owner;
    }
}
