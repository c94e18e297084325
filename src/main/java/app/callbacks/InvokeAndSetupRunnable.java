package app.callbacks;

import android.util.Log;

import com.garnetia.activities.QuestionSectionRestrictionActivity;
import com.garnetia.activities.QuestionSectionRestrictionActivity$setupQuestionsAndViewPager$1;

public final class InvokeAndSetupRunnable implements Runnable {
  @Override
  public final void run() {
    try {
      // block runs first. If it or a later step throws, the remaining steps are skipped and the
      // exception is only logged.
      holder.block.invoke();
      QuestionSectionRestrictionActivity._access$setUpQuestionsViewPager(holder.activity, true);
      QuestionSectionRestrictionActivity._access$setQuestionNumberinFragment(holder.activity, 0);
    } catch ( Exception ee) {
      Log.d("ExcCaught: ", ee+"");
    }

  }

  public final QuestionSectionRestrictionActivity$setupQuestionsAndViewPager$1 holder;
  public InvokeAndSetupRunnable(QuestionSectionRestrictionActivity$setupQuestionsAndViewPager$1 safe_variable) {
    super();
    holder = safe_variable;
  }

}
