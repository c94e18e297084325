package app.callbacks;

import com.garnetia.activities.ViewSolutionActivity;
import com.garnetia.activities.ViewSolutionActivity$setupQuestionsAndViewPager$1;

public final class ViewSolutionSetupRunnable implements Runnable {
  @Override
  public final void run() {
    ViewSolutionActivity._access$setUpQuestionsViewPager(holder.activity, holder.list);
    // Runs after the pager gets holder.list, so display always starts at question 0.
    ViewSolutionActivity._access$setQuestionNumberinFragment(holder.activity, 0);
  }

  public final ViewSolutionActivity$setupQuestionsAndViewPager$1 holder;
  public ViewSolutionSetupRunnable(ViewSolutionActivity$setupQuestionsAndViewPager$1 safe_variable) {
    super();
    holder = safe_variable;
  }

}
