/*
 * Runnable that submits a mock test's JSON through the activity's MockTestViewModel, passing along
 * the activity itself and its composite disposable.
 */
package app.callbacks;

import com.garnetia.MyApplication;
import com.garnetia.activities.QuestionSectionRestrictionActivity;
import com.garnetia.activities.SubmitPaperCallback;
import com.garnetia.viewmodels.MockTestViewModel;

import org.json.JSONObject;

public final class SubmitMockTestRunnable implements Runnable {
  @Override
  public final void run() {
    // A forced submit first calls dialogStart with the activity and an empty string; a normal
    // submit skips that step.
    if (holder.getForceSubmit()) {
      MyApplication.Companion.dialogStart(holder.getActivity(), "");
    }

    MockTestViewModel mockTestViewModel = holder.getActivity().getMockTestViewModel();
    QuestionSectionRestrictionActivity activity = holder.getActivity();
    mockTestViewModel.submitMockTest(activity, json, activity.getCompositeDisposible());
  }

  public final SubmitPaperCallback holder;
  public final JSONObject json;
  public SubmitMockTestRunnable(SubmitPaperCallback safe_variable, org.json.JSONObject jSONObject) {
    super();
    holder = safe_variable;
    json = jSONObject;
  }

}
