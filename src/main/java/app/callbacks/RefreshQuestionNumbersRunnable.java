/*
 * Runnable that calls QuestionActivity's questionNumberAdapter with the activity's currently
 * selected manager tag, read at the moment the runnable runs.
 */
package app.callbacks;

import com.garnetia.activities.QuestionActivity;

public final class RefreshQuestionNumbersRunnable implements Runnable {
  @Override
  public final void run() {
    QuestionActivity questionActivity = holder;
    questionActivity.questionNumberAdapter(questionActivity.getSelectedManagerTag());
  }

  public final QuestionActivity holder;
  public RefreshQuestionNumbersRunnable(QuestionActivity safe_variable) {
    super();
    holder = safe_variable;
  }

}
