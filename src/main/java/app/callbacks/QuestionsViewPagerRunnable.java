package app.callbacks;

import com.garnetia.activities.QuestionSectionWiseActivity;
import com.garnetia.activities.QuestionSectionWiseActivity$setupQuestionsAndViewPager$1;

/**
 * Builds the question pager and starts at the first question.
 */
public final class QuestionsViewPagerRunnable implements Runnable {
    public final QuestionSectionWiseActivity$setupQuestionsAndViewPager$1 callback;

    public QuestionsViewPagerRunnable(QuestionSectionWiseActivity$setupQuestionsAndViewPager$1 questionSectionWiseActivity$setupQuestionsAndViewPager$1) {
        this.callback = questionSectionWiseActivity$setupQuestionsAndViewPager$1;
    }

    @Override
    public final void run() {
        QuestionSectionWiseActivity._access$setUpQuestionsViewPager(callback.activity);
        // This is called after the pager setup so that question number 0 is applied to the new
        // pages.
        QuestionSectionWiseActivity._access$setQuestionNumberinFragment(callback.activity, 0);
    }
}
