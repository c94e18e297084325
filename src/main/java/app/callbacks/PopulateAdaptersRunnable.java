/*
 * Runnable that sets up PracticeTestActivity's view pager adapter first and its question number
 * adapter second.
 */
package app.callbacks;

import com.garnetia.activities.PracticeTestActivity;

public final class PopulateAdaptersRunnable implements Runnable {
  @Override
  public final void run() {
    holder.setViewPagerAdaper();
    holder.setQuestionNumberAdapter();
  }

  public final PracticeTestActivity holder;
  public PopulateAdaptersRunnable(PracticeTestActivity safe_variable) {
    super();
    holder = safe_variable;
  }

}
