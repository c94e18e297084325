/*
 * Click listener that hands every click to QuizActivity.handleActionClick, leaving the choice of
 * action to the activity.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.QuizActivity;

public final class QuizActionClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View it) {
    holder.handleActionClick();
  }

  public final QuizActivity holder;
  public QuizActionClickListener(QuizActivity safe_variable) {
    super();
    holder = safe_variable;
  }

}
