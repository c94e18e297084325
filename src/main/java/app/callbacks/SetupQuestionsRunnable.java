/*
 * Runnable that fills ViewSolutionActivity's question pager with all selected questions, then
 * moves the pager to the activity's current question index.
 */
package app.callbacks;

import com.garnetia.activities.ViewSolutionActivity;
import com.garnetia.app.R;
import com.garnetia.utils.SwipeLockableViewPager;

public final class SetupQuestionsRunnable implements Runnable {
  @Override
  public final void run() {
    ViewSolutionActivity activity = holder;
    // Setup runs before the jump, so the index refers to the newly loaded pages.
    activity.setUpQuestionsViewPager(activity.getArrayAllSelectedQuestions());
    ((SwipeLockableViewPager) holder.findViewById(R.id.questionsViewPager)).setCurrentItem(holder.getCurrentQuestionIndex());
  }

  public final ViewSolutionActivity holder;
  public SetupQuestionsRunnable(ViewSolutionActivity safe_variable) {
    super();
    holder = safe_variable;
  }

}
