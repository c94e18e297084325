package app.callbacks;

import com.garnetia.activities.QuestionSectionRestrictionActivity;
import com.garnetia.activities.QuestionSectionRestrictionActivity$openConfirmationDialog$1$1$1;

import org.json.JSONObject;

public final class PauseMockTestRunnable3 implements Runnable {
    public final QuestionSectionRestrictionActivity$openConfirmationDialog$1$1$1 outer;
    public final JSONObject json;

    @Override
    public final void run() {
        QuestionSectionRestrictionActivity._access$pauseMockTest(this.outer.dialogListener.outerLambda.activity, this.json);
    }

    public PauseMockTestRunnable3(QuestionSectionRestrictionActivity$openConfirmationDialog$1$1$1 outer, JSONObject json) {
        this.outer = outer;
        this.json = json;
    }
}
