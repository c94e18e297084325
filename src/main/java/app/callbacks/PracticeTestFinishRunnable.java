/*
 * Runnable that ends a practice test: it may first build the JSON parameters, then either opens
 * analysis or just finishes the PracticeTestActivity.
 */
package app.callbacks;

import com.garnetia.activities.PracticeTestActivity;
import com.garnetia.models.QuestionsModel;

import java.util.ArrayList;

public final class PracticeTestFinishRunnable implements Runnable {
  @Override
  public final void run() {
    // Parameters are built only when the position is not above the attempted count; for example,
    // position 3 with 5 attempted builds them.
    if (position <= holder.getAttemptedQuestionCount()) {
      holder.createJsonParameters();
    }

    final Iterable arrayListQuestions = holder.getArrayListQuestions();
    // Questions the user has visited
    final ArrayList visitedQuestions = new ArrayList();
    for ( final Object element : arrayListQuestions) {
      if ( ((QuestionsModel) element).isVisited()) {
        visitedQuestions.add(element);
      }
    }

    // Analysis needs at least two visited questions and an answered first question; the size check
    // also guarantees that index 0 exists.
    if (visitedQuestions.size() > 1 && holder.getArrayListQuestions().get(0).isAnswered()) {
      holder.openAnalysisActivity();
    } else {
      holder.finish();
    }
  }

  public final PracticeTestActivity holder;
  public final int position;
  public PracticeTestFinishRunnable(PracticeTestActivity safe_variable,int i) {
    super();
    holder = safe_variable;
    position = i;
  }

}
