/*
 * When run, shows 00:00 on the current question fragment if the activity's last stop time, cast to
 * int, is 0. It then logs that time together with the section and paper ids.
 */
package app.callbacks;

import android.util.Log;

import com.garnetia.activities.QuestionStartTimerLambda;
import com.garnetia.fragments.QuestionsFragment;

public final class QuestionTimerRunnable implements Runnable {
    public final QuestionStartTimerLambda owner;

    @Override
    public final void run() {
        QuestionsFragment qFrag;
        try {
            // A null current fragment skips the text update. Any exception from the check or the
            // update is swallowed, so the log below still runs.
            if ((int)owner.getQuestionActivity().getLastTimeStop() == 0 &&
                    (qFrag = owner.getQuestionActivity().getCurrentSelectedFragment()) != null)
                qFrag.setTimerText("00:00");
        }
        catch (Exception e) {
        }
        Log.d("Time_Test",
                "" + owner.getQuestionActivity().getLastTimeStop() + "  section id: " +
                        owner.getQuestionActivity().getSelectedSectionId() +
                        "  paper id: " + owner.getQuestionActivity().getPaperId());
    }

    public QuestionTimerRunnable(QuestionStartTimerLambda owner) {
        this.owner = owner;
    }
}
