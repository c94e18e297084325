/*
 * Submits the captured mock test JSON through the question activity's view model, passing the
 * activity's composite disposable.
 */
package app.callbacks;

import com.garnetia.MyApplication;
import com.garnetia.activities.QuestionSubmitPaperLambda;

import org.json.JSONObject;

public final class SubmitMockTestRunnable2 implements Runnable {
    public final QuestionSubmitPaperLambda owner;
    public final JSONObject json;

    @Override
    public final void run() {
        // A progress dialog with an empty message is started only for auto submits; manual submits
        // go straight to the view model.
        if (owner.getAutoSubmit()) {
            MyApplication.Companion.dialogStart(owner.getQuestionActivity(), "");
        }
        owner.getQuestionActivity().getMockTestViewModel().submitMockTest(owner.getQuestionActivity(), json, owner.getQuestionActivity().getCompositeDisposible());
    }

    public SubmitMockTestRunnable2(QuestionSubmitPaperLambda owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }
}
