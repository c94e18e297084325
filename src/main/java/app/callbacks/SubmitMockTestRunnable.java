package app.callbacks;

import com.garnetia.MyApplication;
import com.garnetia.activities.QuestionSectionRestrictionActivity;
import com.garnetia.activities.QuestionSectionRestrictionActivity$submitPaper$1;
import com.garnetia.viewmodels.MockTestViewModel;

import org.json.JSONObject;

public final class SubmitMockTestRunnable implements Runnable {
  @Override
  public final void run() {
    // The progress dialog shows only for forced submits.
    if (holder.forceSubmit) {
      MyApplication.Companion_2.dialogStart(holder.activity, "");
    }

    MockTestViewModel mockTestViewModel = holder.activity.getMockTestViewModel();
    QuestionSectionRestrictionActivity activity = holder.activity;
    // Passes the activity's composite disposable along with the JSON captured at construction.
    mockTestViewModel.submitMockTest(activity, json, activity.getCompositeDisposible());
  }

  public final QuestionSectionRestrictionActivity$submitPaper$1 holder;
  public final JSONObject json;
  public SubmitMockTestRunnable(QuestionSectionRestrictionActivity$submitPaper$1 safe_variable, org.json.JSONObject jSONObject) {
    super();
    holder = safe_variable;
    json = jSONObject;
  }

}
