/*
 * Runnable that selects the question at the stored index in the QuestionActivity, which it reaches
 * through the QuestionNumberAdapterIndexLambda's parent lambda.
 */
package app.callbacks;

import com.garnetia.activities.QuestionActivity;
import com.garnetia.activities.QuestionNumberAdapterIndexLambda;

public final class SelectQuestionRunnable implements Runnable {
  @Override
  public final void run() {
    holder.getParentLambda().getActivity().setQuestionSelected(index);
  }

  public final QuestionNumberAdapterIndexLambda holder;
  public final int index;
  public SelectQuestionRunnable(QuestionNumberAdapterIndexLambda safe_variable,int i) {
    super();
    holder = safe_variable;
    index = i;
  }

}
