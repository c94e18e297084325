package app.callbacks;

import com.garnetia.activities.PracticeTestActivity;
import com.garnetia.activities.PracticeTestActivity$populateQuestionsFromLocal$1;

public final class PopulateAdaptersRunnable implements Runnable {
  @Override
  public final void run() {
    // Sets the view pager adapter before the question-number adapter.
    PracticeTestActivity._access$setViewPagerAdaper(holder.activity);
    PracticeTestActivity._access$setQuestionNumberAdapter(holder.activity);
  }

  public final PracticeTestActivity$populateQuestionsFromLocal$1 holder;
  public PopulateAdaptersRunnable(PracticeTestActivity$populateQuestionsFromLocal$1 safe_variable) {
    super();
    holder = safe_variable;
  }

}
