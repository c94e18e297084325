/*
 * Opens the section-wise question screen in solution mode for the paper and package in a
 * SolutionModel, choosing English or Hindi from the saved language preference.
 */
package app.callbacks;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.activities.AnalysisActivity;
import com.garnetia.models.SolutionModel;
import com.garnetia.utils.Navigations;
import com.garnetia.utils.SharePref;

public final class SolutionObserver<T> implements Observer<SolutionModel> {
    public final AnalysisActivity activity;

    public SolutionObserver(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(SolutionModel solutionModel) {
        // Null updates are ignored and do not stop the dialog.
        if(solutionModel!=null) {
            MyApplication.Companion.dialogStop();
            Log.d("PAPERID__",solutionModel.getPaperId()+"");
            String language;
            // Only an exact "en" keeps English; any other stored value, such as "fr", maps to
            // "hi".
            if(SharePref.INSTANCE.getSharePreferenceStringValue("selected_language").equals("en")) {
                language = "en";
            } else {
                language = "hi";
            }
            // Time and both slug arguments are empty strings, the flag is true, and the category
            // id comes from the activity.
            Navigations.INSTANCE.goToTestQuestionSectionWise(activity,solutionModel.getPaperId(),solutionModel.getPackageId(),"","","",true,language,activity.getCategoryId());
        }
    }
}
