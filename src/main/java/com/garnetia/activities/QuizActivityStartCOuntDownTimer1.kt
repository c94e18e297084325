/*
 * Drives the quiz countdown. Each tick stores the remaining milliseconds and an HH:MM:SS string on
 * the activity, marks the quiz as running, and updates the progress display and the timer text.
 * When the countdown finishes, it clears the running flag and submits the quiz.
 */
package com.garnetia.activities

import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.app.R
import java.util.concurrent.TimeUnit

// timeInMillis is accepted but not used; the timer runs on millisInFuture
public class QuizActivityStartCOuntDownTimer1(val activity: QuizActivity, timeInMillis: Long,
        millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        activity.isRunning = false
        //Submit the quiz if the timer is completed
        activity.submitQuiz()
    }

    override fun onTick(millisUntilFinished: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        // Whole hours are removed from the minutes, and whole minutes from the seconds. For
        // example, 3,725,000 ms gives 1 hour, 62−60=2 minutes and 3725−3720=5 seconds, shown as
        // 01:02:05.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        val elapsedString = String.format("%02d:%02d:%02d", hours, minutes, seconds)

        // Stored before showProgress, which reads savedTimeMills back.
        activity.savedTimeMills = millisUntilFinished
        activity.paperTimeElapsed = elapsedString
        activity.isRunning = true

        activity.showProgress(activity.savedTimeMills)
        (activity.findViewById<AppCompatTextView>(R.id.txtTimer)!!).text = elapsedString

    }

}
