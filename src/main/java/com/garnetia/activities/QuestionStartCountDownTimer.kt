/*
 * When this countdown finishes, it starts the question countdown timer and adds 1000 ms to the
 * activity's lastTimeStop. It then stores the new total against the current question's id in
 * questionMapTime and shows it as minutes and seconds on the selected fragment, using the UI
 * thread. onTick does nothing, so the work happens only at the end of each run.
 */
package com.garnetia.activities

import android.os.CountDownTimer
import android.util.Log

import java.util.concurrent.TimeUnit

class QuestionStartCountDownTimer(val questionActivity: QuestionActivity, startTime: Long, interval: Long) : CountDownTimer(startTime, interval) {
    override fun onFinish() {
        val hms: String
        val formattedTime: String

        questionActivity.startQuestionCountDownTimer()
        questionActivity.lastTimeStop += 1000

        // Splits lastTimeStop into hours, minutes and seconds for the log; for example, 3,723,000
        // ms gives 01:02:03.
        hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(questionActivity.lastTimeStop),
                TimeUnit.MILLISECONDS.toMinutes(questionActivity.lastTimeStop) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(questionActivity.lastTimeStop)),
                TimeUnit.MILLISECONDS.toSeconds(questionActivity.lastTimeStop) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(questionActivity.lastTimeStop)))

        // Both branches write the same value, so the entry ends up holding lastTimeStop whether or
        // not it existed.
        if (questionActivity.questionMapTime?.get(questionActivity.arrayAllQuestions[questionActivity.curPos]
                        .questionId) == null) {
            questionActivity.questionMapTime?.put(questionActivity.arrayAllQuestions[questionActivity.curPos]
                    .questionId, questionActivity.lastTimeStop)
        } else {
            questionActivity.questionMapTime?.put(questionActivity.arrayAllQuestions[questionActivity.curPos]
                .questionId, questionActivity.lastTimeStop)
        }
        // Hours are left out of the displayed text, so 3,723,000 ms is shown as 02:03.
        formattedTime = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(questionActivity.lastTimeStop) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(questionActivity.lastTimeStop)),
                TimeUnit.MILLISECONDS.toSeconds(questionActivity.lastTimeStop) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(questionActivity.lastTimeStop)))

        questionActivity.runOnUiThread {
            questionActivity.currentSelectedFragment?.setTimerText(formattedTime)
            Log.d("QUESTIONTIMER__", hms)
        }
        // Set last, after the time has been recorded and the display update has been posted.
        questionActivity.isQuestionTimeStart = true

    }

    override fun onTick(millisUntilFinished: Long) {
    }
}
