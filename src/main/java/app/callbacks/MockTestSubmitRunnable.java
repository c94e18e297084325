package app.callbacks;

import com.garnetia.MyApplication;
import com.garnetia.activities.QuestionSectionWiseActivity;
import com.garnetia.activities.QuestionSectionWiseActivity$submitPaper$1;
import com.garnetia.viewmodels.MockTestViewModel;

import org.json.JSONObject;

/**
 * Submits a mock test with the prepared JSON body, optionally starting a loader first.
 */
public final class MockTestSubmitRunnable implements Runnable {
    public final QuestionSectionWiseActivity$submitPaper$1 submitCallback;
    public final JSONObject requestBody;

    public MockTestSubmitRunnable(QuestionSectionWiseActivity$submitPaper$1 questionSectionWiseActivity$submitPaper$1, JSONObject jSONObject) {
        this.submitCallback = questionSectionWiseActivity$submitPaper$1;
        this.requestBody = jSONObject;
    }

    @Override
    public final void run() {
        QuestionSectionWiseActivity$submitPaper$1 callback = this.submitCallback;
        // The loader is started before the request so that it covers the whole submission.
        if (callback.showLoader) {
            MyApplication.Companion.dialogStart(callback.activity, "");
        }
        MockTestViewModel mockTestViewModel = this.submitCallback.activity.getMockTestViewModel();
        QuestionSectionWiseActivity activity = this.submitCallback.activity;
        // The request uses the activity's composite disposable, which ties it to that activity's
        // subscriptions.
        mockTestViewModel.submitMockTest(activity, requestBody, activity.getCompositeDisposible());
    }
}
