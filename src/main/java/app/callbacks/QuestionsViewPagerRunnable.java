/*
 * Runnable tied to a section-wise question loading task. It sets up the activity's questions
 * ViewPager, then passes index 0 to setQuestionNumberinFragment, in that order.
 */
package app.callbacks;

import com.garnetia.activities.QuestionSectionWiseActivity;
import com.garnetia.activities.SectionWiseLoadQuestionsTask;

public final class QuestionsViewPagerRunnable implements Runnable {
    public final SectionWiseLoadQuestionsTask callback;

    public QuestionsViewPagerRunnable(SectionWiseLoadQuestionsTask task) {
        this.callback = task;
    }

    @Override
    public final void run() {
        callback.getActivity().setUpQuestionsViewPager();
        callback.getActivity().setQuestionNumberinFragment(0);
    }
}
