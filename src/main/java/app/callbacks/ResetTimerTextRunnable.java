/*
 * Runnable that shows "00:00" in the current question section fragment's timer, but only when the
 * activity's last stop time, cast to int, is zero.
 */
package app.callbacks;

import com.garnetia.activities.QuestionTimerStarter;
import com.garnetia.fragments.QuestionSectionFragment;

public final class ResetTimerTextRunnable implements Runnable {
  @Override
  public final void run() {
    try {
      // A missing fragment is skipped, and any exception is ignored.
      if ((int)holder.getActivity().getLastTimeStop() == 0) {
        QuestionSectionFragment questionSectionFragment = holder.getActivity().getCurrentSelectedFragment();
        if (questionSectionFragment != null) {
          questionSectionFragment.setTimerText("00:00");
        }
      }
    } catch ( Exception ignored) {}

  }

  public final QuestionTimerStarter holder;
  public ResetTimerTextRunnable(QuestionTimerStarter safe_variable) {
    super();
    holder = safe_variable;
  }

}
