/*
 * Runnable that writes the held question's user-selected option id to the debug log under the
 * USERSELETEDANSWER tag, building the text through an AppHelper StringBuilder.
 */
package app.callbacks;

import android.util.Log;

import app.helpers.AppHelper;

import com.garnetia.models.QuestionsModel;

public final class LogSelectedAnswerRunnable implements Runnable {
  @Override
  public final void run() {
    Log.d("USERSELETEDANSWER", AppHelper.newBuilderWithString("").append(model.getUserSelectedOptionId()).toString());
  }

  public final QuestionsModel model;
  public LogSelectedAnswerRunnable(QuestionsModel safe_variable) {
    super();
    model = safe_variable;
  }

}
