package app.callbacks;

import android.util.Log;

import com.garnetia.models.QuestionsModel;

public final class SubmitPromptRunnable implements Runnable {
    public final _pageChangeListner$1$onPageSelected$1 owner;
    public final QuestionsModel model;

    @Override
    public final void run() {
        // Logs the id before the check, including 0.
        Log.d("USERSELETEDANSWER", new StringBuilder().append(this.model.getUserSelectedOptionId()).append("").toString());
        // Only a nonzero selected option id brings up the submit prompt; 0 skips it.
        if (this.model.getUserSelectedOptionId() != 0) {
            owner.this$0.activity.askToSubmit();
        }
    }

    public SubmitPromptRunnable(_pageChangeListner$1$onPageSelected$1 owner, QuestionsModel model) {
        this.owner = owner;
        this.model = model;
    }
}
