package app.callbacks;

import com.garnetia.activities.QuestionSectionRestrictionActivity$startQuestionTimer$1;
import com.garnetia.fragments.QuestionSectionFragment;

public final class ResetTimerTextRunnable implements Runnable {
  @Override
  public final void run() {
    try {
      // The int cast keeps only the low 32 bits of the value. The text is reset only when that is
      // 0; a null fragment is skipped and any exception is swallowed.
      if ((int)holder.activity.getLastTimeStop() == 0) {
        QuestionSectionFragment questionSectionFragment = holder.activity.getCurrentSelectedFragment();
        if (questionSectionFragment != null) {
          questionSectionFragment.setTimerText("00:00");
        }
      }
    } catch ( Exception ignored) {}

  }

  public final QuestionSectionRestrictionActivity$startQuestionTimer$1 holder;
  public ResetTimerTextRunnable(QuestionSectionRestrictionActivity$startQuestionTimer$1 safe_variable) {
    super();
    holder = safe_variable;
  }

}
