/*
 * Runnable that tells both PracticeTestActivity adapters that their data changed, the view pager's
 * adapter first and then the question numbers' adapter.
 */
package app.callbacks;

import com.garnetia.activities.PracticeTestActivity;

public final class NotifyAdaptersRunnable implements Runnable {
  @Override
  public final void run() {
    holder.getViewPagerAdapter().notifyDataSetChanged();
    holder.getQuestionNumberAdapter().notifyDataSetChanged();
  }

  public final PracticeTestActivity holder;
  public NotifyAdaptersRunnable(PracticeTestActivity safe_variable) {
    super();
    holder = safe_variable;
  }

}
