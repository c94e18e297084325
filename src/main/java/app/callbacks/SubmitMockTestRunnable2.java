package app.callbacks;

import com.garnetia.MyApplication;
import com.garnetia.activities.QuestionActivity$submitPaper$1;

import org.json.JSONObject;

public final class SubmitMockTestRunnable2 implements Runnable {
    public final QuestionActivity$submitPaper$1 owner;
    public final JSONObject json;

    @Override
    public final void run() {
        // This runnable opens the progress dialog only for auto-submit.
        if (owner.autoSubmit) {
            MyApplication.Companion.dialogStart(owner.questionActivity, "");
        }
        // Submission runs in both cases and is tied to the activity's composite disposable.
        owner.questionActivity.getMockTestViewModel().submitMockTest(owner.questionActivity, json, owner.questionActivity.getCompositeDisposible());
    }

    public SubmitMockTestRunnable2(QuestionActivity$submitPaper$1 owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }
}
