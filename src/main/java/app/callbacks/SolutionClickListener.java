/*
 * Click listener that calls AnalysisActivity.getSolution while the Companion's
 * mocktestViewSolution is null, and calls gotoViewSolutionResult once that value is set.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.AnalysisActivity;

public final class SolutionClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View v) {
    AnalysisActivity analysisActivity = holder;
    if (AnalysisActivity.Companion.getMocktestViewSolution() == null) {
      analysisActivity.getSolution();
    } else {
      analysisActivity.gotoViewSolutionResult();
    }

  }

  public final AnalysisActivity holder;
  public SolutionClickListener(AnalysisActivity safe_variable) {
    super();
    holder = safe_variable;
  }

}
