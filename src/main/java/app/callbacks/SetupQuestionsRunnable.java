package app.callbacks;

import com.garnetia.activities.ViewSolutionActivity;
import com.garnetia.app.R;
import com.garnetia.utils.SwipeLockableViewPager;

public final class SetupQuestionsRunnable implements Runnable {
  @Override
  public final void run() {
    ViewSolutionActivity activity = holder.this$1.this$0;
    // The pager is built before currentQuestionIndex is applied, so the index selects a page of
    // the new question list.
    ViewSolutionActivity._access$setUpQuestionsViewPager(activity, activity.getArrayAllQuestions());
    ((SwipeLockableViewPager) holder.this$1.this$0._$_findCachedViewById(R.id.questionsViewPager)).setCurrentItem(holder.this$1.this$0.currentQuestionIndex);
  }

  public final _setOnClicks$9$1 holder;
  public SetupQuestionsRunnable(_setOnClicks$9$1 safe_variable) {
    super();
    holder = safe_variable;
  }

}
