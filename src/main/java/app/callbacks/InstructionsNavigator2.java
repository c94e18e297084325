/*
 * Runnable that opens the instructions screen for a mock-test paper. It builds the screen from the
 * Data passed in and from the AnalysisActivity held by the MockTestDataObserver, then finishes
 * that activity. It needs the paper's description, Hindi description and name. If the paper or any
 * of these three values is null, it returns without navigating and the activity stays open.
 */
package app.callbacks;

import com.garnetia.activities.AnalysisActivity;
import com.garnetia.models.mock_test.Data;
import com.garnetia.models.mock_test.Paper;
import com.garnetia.utils.Navigations;

public final class InstructionsNavigator2 implements Runnable {
  @Override
  public final void run() {
    Data it = data;
    Paper paper = it.getPaper();
    if (paper != null) {
      String description = paper.getDescription();
      if (description == null) {
        return;
      }

      Paper paper2 = it.getPaper();
      if (paper2 != null) {
        String hindiDescription = paper2.getHindiDescription();
        if (hindiDescription == null) {
          return;
        }

        Paper paper3 = it.getPaper();
        if (paper3 != null) {
          String name = paper3.getName();
          if (name == null) {
            return;
          }

          AnalysisActivity activity = holder.activity;
          // The category id is passed on as a string, so a value of 12 becomes "12".
          Navigations.INSTANCE.goToInstructions(activity, name, activity.getPaperId(), holder.activity.getPackageId(), holder.activity.getPackageSlug(), String.valueOf(holder.activity.getCategoryId()), description, hindiDescription);
          holder.activity.finish();
        }
      }
    }
  }

  public final MockTestDataObserver holder;
  public final com.garnetia.models.mock_test.Data data;
  public InstructionsNavigator2(MockTestDataObserver safe_variable, com.garnetia.models.mock_test.Data it) {
    super();
    holder = safe_variable;
    data = it;
  }

}
