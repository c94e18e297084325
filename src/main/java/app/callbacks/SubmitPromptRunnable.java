/*
 * Logs the user's selected option id and asks the quiz activity to confirm submission.
 */
package app.callbacks;

import android.util.Log;

import com.garnetia.activities.QuizActivity;
import com.garnetia.models.QuestionsModel;

public final class SubmitPromptRunnable implements Runnable {
    public final QuizActivity activity;
    public final QuestionsModel model;

    @Override
    public final void run() {
        Log.d("USERSELETEDANSWER", new StringBuilder().append(this.model.getUserSelectedOptionId()).append("").toString());
        // An option id of 0 skips the prompt; any other value, such as 3, triggers askToSubmit.
        if (this.model.getUserSelectedOptionId() != 0) {
            activity.askToSubmit();
        }
    }

    public SubmitPromptRunnable(QuizActivity activity, QuestionsModel model) {
        this.activity = activity;
        this.model = model;
    }
}
