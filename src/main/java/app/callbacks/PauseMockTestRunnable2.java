package app.callbacks;

import com.garnetia.activities.QuestionSectionWiseActivity$openConfirmationDialog$1$1$1;

import org.json.JSONObject;

public final class PauseMockTestRunnable2 implements Runnable {
    public final QuestionSectionWiseActivity$openConfirmationDialog$1$1$1 owner;
    public final JSONObject json;
    @Override
    public final void run() {
        // Reaches the section-wise activity through two outer links and pauses the mock test with
        // the captured JSON.
        owner.outer.outer.activity.pauseMockTest(json);
    }
    public PauseMockTestRunnable2(QuestionSectionWiseActivity$openConfirmationDialog$1$1$1 owner,
                           JSONObject json) {
        this.owner = owner;
        this.json = json;
    }
}
