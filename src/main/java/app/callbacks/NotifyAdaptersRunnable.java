package app.callbacks;

import com.garnetia.activities.PracticeTestActivity;
import com.garnetia.activities.PracticeTestActivity$changeLanguage$1;

public final class NotifyAdaptersRunnable implements Runnable {
  @Override
  public final void run() {
    // Both adapters are notified, so pages and question numbers are redrawn together.
    holder.activity.getViewPagerAdapter().notifyDataSetChanged();
    PracticeTestActivity.access$getQuestionNumberAdapter$p(holder.activity).notifyDataSetChanged();
  }

  public final PracticeTestActivity$changeLanguage$1 holder;
  public NotifyAdaptersRunnable(PracticeTestActivity$changeLanguage$1 safe_variable) {
    super();
    holder = safe_variable;
  }

}
