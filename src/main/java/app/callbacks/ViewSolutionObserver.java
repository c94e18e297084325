/*
 * Stores a successful ViewSolutionModel in AnalysisActivity's companion and moves the activity on
 * to the view-solution result.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.activities.AnalysisActivity;
import com.garnetia.models.ViewSolutionModel;

public final class ViewSolutionObserver<T> implements Observer<ViewSolutionModel> {

    public final AnalysisActivity activity;

    public ViewSolutionObserver(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ViewSolutionModel solutionModel) {
        if(solutionModel!=null) {
            // Null or unsuccessful models are ignored entirely, so the dialog is not stopped for
            // them.
            if(solutionModel.getStatus()) {
                // Saved before gotoViewSolutionResult runs, so the model is already stored when
                // that method is called.
                AnalysisActivity.Companion.setMocktestViewSolution(solutionModel);
                MyApplication.Companion.dialogStop();
                activity.gotoViewSolutionResult();
            }
        }
    }
}
