package app.callbacks;

import com.garnetia.activities.QuestionActivity;
import com.garnetia.activities.QuestionActivity$questionNumberAdapter$1$1$1;

public final class SelectQuestionRunnable implements Runnable {
  @Override
  public final void run() {
    // Selects index on the activity two parentLambda levels up. The index is fixed at
    // construction.
    QuestionActivity._access$setQuestionSelected(holder.parentLambda.parentLambda.this$0, index);
  }

  public final QuestionActivity$questionNumberAdapter$1$1$1 holder;
  public final int index;
  public SelectQuestionRunnable(QuestionActivity$questionNumberAdapter$1$1$1 safe_variable,int i) {
    super();
    holder = safe_variable;
    index = i;
  }

}
