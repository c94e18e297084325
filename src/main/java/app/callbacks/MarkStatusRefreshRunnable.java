/*
 * Runnable that calls questionNumberAdapter on the QuestionSectionRestrictionActivity with that
 * activity's own selected manager tag, so the tag is read when the runnable runs, not when it is
 * posted.
 */
package app.callbacks;

import com.garnetia.activities.QuestionSectionRestrictionActivity;

public final class MarkStatusRefreshRunnable implements Runnable {
  @Override
  public final void run() {
    QuestionSectionRestrictionActivity questionSectionRestrictionActivity = holder;
    questionSectionRestrictionActivity.questionNumberAdapter(questionSectionRestrictionActivity.getSelectedManagerTag());
  }

  public final QuestionSectionRestrictionActivity holder;
  public MarkStatusRefreshRunnable(QuestionSectionRestrictionActivity safe_variable) {
    super();
    holder = safe_variable;
  }

}
