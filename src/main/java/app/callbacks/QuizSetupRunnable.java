/*
 * Loads the activity's questions into the pager. Unless the quiz was opened from solutions, it
 * converts the paper time to milliseconds, saves that value and starts the countdown with it.
 */
package app.callbacks;

import android.util.Log;

import com.garnetia.MyApplication;
import com.garnetia.activities.QuizActivity;

public final class QuizSetupRunnable implements Runnable {
    public final QuizActivity activity;

    @Override
    public final void run() {
        Log.d("ArrayListQuesSize", "" + this.activity.getArrayListQuestions().size());
        activity.setViewPagerAdaper(activity.getArrayListQuestions());
        // The solutions view skips both saving the time and starting the timer.
        if (!activity.isFromSolutions()) {
            activity.setSavedTimeMills(MyApplication.Companion.convertTimeIntomilliseconds(activity.getPaperTime()));
            activity.startCOuntDownTimer(MyApplication.Companion.convertTimeIntomilliseconds(activity.getPaperTime()));
        }
    }

    public QuizSetupRunnable(QuizActivity activity) {
        this.activity = activity;
    }
}
