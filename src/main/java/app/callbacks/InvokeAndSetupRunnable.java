/*
 * Runnable that invokes the SetupQuestionsFunction's stored function, then calls
 * setUpQuestionsViewPager(true) and sets the fragment's question number to 0.
 */
package app.callbacks;

import android.util.Log;

import com.garnetia.activities.QuestionSectionRestrictionActivity;
import com.garnetia.activities.SetupQuestionsFunction;

public final class InvokeAndSetupRunnable implements Runnable {
  @Override
  public final void run() {
    try {
      holder.getFunction().invoke();
      holder.getActivity().setUpQuestionsViewPager(true);
      holder.getActivity().setQuestionNumberinFragment(0);
    } catch ( Exception ee) {
      Log.d("ExcCaught: ", ee+"");
    }

  }

  public final SetupQuestionsFunction holder;
  public InvokeAndSetupRunnable(SetupQuestionsFunction safe_variable) {
    super();
    holder = safe_variable;
  }

}
