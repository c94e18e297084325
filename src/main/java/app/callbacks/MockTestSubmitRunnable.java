/*
 * Runnable that submits a mock test's JSON answer body through the activity's MockTestViewModel,
 * with an optional progress dialog in front.
 */
package app.callbacks;

import com.garnetia.MyApplication;
import com.garnetia.activities.QuestionSectionWiseActivity;
import com.garnetia.activities.SubmitPaperAction;
import com.garnetia.viewmodels.MockTestViewModel;

import org.json.JSONObject;

public final class MockTestSubmitRunnable implements Runnable {
    public final SubmitPaperAction submitCallback;
    public final JSONObject requestBody;

    public MockTestSubmitRunnable(SubmitPaperAction action, JSONObject requestBody) {
        this.submitCallback = action;
        this.requestBody = requestBody;
    }

    @Override
    public final void run() {
        SubmitPaperAction callback = this.submitCallback;
        // The progress dialog is shown only when the action's flag is set. The submission below
        // runs either way.
        if (callback.getFlag()) {
            MyApplication.Companion.dialogStart(callback.getActivity(), "");
        }
        // The view model and the activity are read from the action at run time, so they reflect
        // the action's state then, not at construction.
        MockTestViewModel mockTestViewModel = this.submitCallback.getActivity().getMockTestViewModel();
        QuestionSectionWiseActivity activity = this.submitCallback.getActivity();
        mockTestViewModel.submitMockTest(activity, requestBody, activity.getCompositeDisposible());
    }
}
