package app.callbacks;

import android.util.Log;

import com.garnetia.activities.QuestionActivity$startQuestionTimer$1;
import com.garnetia.fragments.QuestionsFragment;

public final class QuestionTimerRunnable implements Runnable {
    public final QuestionActivity$startQuestionTimer$1 owner;

    @Override
    public final void run() {
        QuestionsFragment qFrag;
        // Any exception here is swallowed, so the log line below still runs.
        try {
            // Shows 00:00 only when the last stop time casts to int 0 and a fragment is selected.
            if ((int)owner.questionActivity.getLastTimeStop() == 0 &&
                    (qFrag = owner.questionActivity.getCurrentSelectedFragment()) != null)
                qFrag.setTimerText("00:00");
        }
        catch (Exception e) {
        }
        Log.d("Time_Test",
                "" + owner.questionActivity.getLastTimeStop() + "  section id: " +
                        owner.questionActivity.getSelectedSectionId() +
                        "  paper id: " + owner.questionActivity.getPaperId());
    }

    public QuestionTimerRunnable(QuestionActivity$startQuestionTimer$1 owner) {
        this.owner = owner;
    }
}
