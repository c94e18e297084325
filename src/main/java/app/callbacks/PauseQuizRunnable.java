package app.callbacks;

import com.garnetia.activities.QuizActivity$openConfirmationDialog$1$1$1;

import org.json.JSONObject;

public final class PauseQuizRunnable implements Runnable {
    public final QuizActivity$openConfirmationDialog$1$1$1 owner;
    public final JSONObject json;

    @Override
    public final void run() {
        // Goes out through two parent links to the quiz activity and pauses with the captured
        // JSON.
        owner.parent.parent.this$0.pauseQuiz(json);
    }

    public PauseQuizRunnable(QuizActivity$openConfirmationDialog$1$1$1 owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }
}
