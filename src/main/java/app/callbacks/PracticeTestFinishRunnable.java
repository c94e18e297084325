package app.callbacks;

import com.garnetia.activities.PracticeTestActivity;
import com.garnetia.activities.PracticeTestActivity$finishActivity$1;
import com.garnetia.models.QuestionsModel;

import java.util.ArrayList;

public final class PracticeTestFinishRunnable implements Runnable {
  @Override
  public final void run() {
    // JSON parameters are built only when position does not exceed the attempted-question count.
    if (position <= holder.activity.getAttemptedQuestionCount()) {
      PracticeTestActivity._access$createJsonParameters(holder.activity);
    }

    final Iterable arrayListQuestions = holder.activity.getArrayListQuestions();
    // Questions the user has visited
    final ArrayList visitedQuestions = new ArrayList();
    for ( final Object element : arrayListQuestions) {
      if ( ((QuestionsModel) element).isVisited()) {
        visitedQuestions.add(element);
      }
    }

    // A visited count above 1 means the list has at least two items, so get(0) cannot fail.
    // Analysis opens only if the first question is also answered; otherwise the activity just
    // finishes.
    if (visitedQuestions.size() > 1 && ((QuestionsModel) holder.activity.getArrayListQuestions().get(0)).isAnswered()) {
      PracticeTestActivity._access$openAnalysisActivity(holder.activity);
    } else {
      holder.activity.finish();
    }
  }

  public final PracticeTestActivity$finishActivity$1 holder;
  public final int position;
  public PracticeTestFinishRunnable(PracticeTestActivity$finishActivity$1 safe_variable,int i) {
    super();
    holder = safe_variable;
    position = i;
  }

}
