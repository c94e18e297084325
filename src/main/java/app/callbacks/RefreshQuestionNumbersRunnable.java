package app.callbacks;

import com.garnetia.activities.QuestionActivity;

public final class RefreshQuestionNumbersRunnable implements Runnable {
  @Override
  public final void run() {
    QuestionActivity questionActivity = holder.this$0;
    // Rebuilds the question-number list for the outer activity's selected manager tag.
    questionActivity.questionNumberAdapter(questionActivity.getSelectedManagerTag());
  }

  public final _openDialog$1 holder;
  public RefreshQuestionNumbersRunnable(_openDialog$1 safe_variable) {
    super();
    holder = safe_variable;
  }

}
