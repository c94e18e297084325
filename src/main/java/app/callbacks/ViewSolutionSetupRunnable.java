/*
 * Runnable that loads the given question list into ViewSolutionActivity's pager and then sets the
 * fragment's question number to 0, in that order.
 */
package app.callbacks;

import com.garnetia.activities.ViewSolutionActivity;
import com.garnetia.models.MockTestQuestion;
import java.util.ArrayList;

public final class ViewSolutionSetupRunnable implements Runnable {
  @Override
  public final void run() {
    activity.setUpQuestionsViewPager(list);
    activity.setQuestionNumberinFragment(0);
  }

  public final ViewSolutionActivity activity;
  public final ArrayList<MockTestQuestion> list;
  public ViewSolutionSetupRunnable(ViewSolutionActivity activity, ArrayList<MockTestQuestion> list) {
    super();
    this.activity = activity;
    this.list = list;
  }

}
