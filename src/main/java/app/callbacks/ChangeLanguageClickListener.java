/*
 * Click listener that forwards any click to the held QuizActivity's changeLanguage method; the
 * clicked view itself is not used.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.QuizActivity;

public final class ChangeLanguageClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View it) {
    holder.changeLanguage();
  }

  public final QuizActivity holder;
  public ChangeLanguageClickListener(QuizActivity safe_variable) {
    super();
    holder = safe_variable;
  }

}
