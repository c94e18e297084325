/*
 * Drives a per-question stopwatch from a countdown. Each tick adds one second to the activity's
 * lastTimeStop, records that total in questionMapTime under the current question's id, and shows
 * it as MM:SS on the selected fragment. All state lives on the activity, so anything else that
 * touches lastTimeStop shares this one counter. When the countdown ends, the activity is asked to
 * start a new one.
 */
package com.garnetia.activities

import android.os.CountDownTimer
import android.util.Log

import java.util.concurrent.TimeUnit

class QuestionCountDownTimer(
    val activity: QuestionSectionRestrictionActivity,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Remaining time as HH:MM:SS, used only for logging. Minutes and seconds subtract the
        // whole hours and minutes already counted, so 3,725,000 ms gives 01:02:05.
        val timerText = String.format(
            "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
            ),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            )
        )
        // Adds a fixed 1000 ms on every tick, whatever countDownInterval was passed.
        activity.lastTimeStop += 1000
        if (activity.questionMapTime?.get(activity.arrayAllQuestions!![activity.currentQuestionPosition].questionId) == null) {
            activity.questionMapTime?.put(
                activity.arrayAllQuestions!![activity.currentQuestionPosition].questionId,
                activity.lastTimeStop
            )
        } else {
            activity.questionMapTime?.put(
                activity.arrayAllQuestions!![activity.currentQuestionPosition].questionId,
                activity.lastTimeStop
            )
        }
        // Hours are dropped here, so 3,725,000 ms elapsed shows as 02:05.
        val timerText_ = String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(activity.lastTimeStop) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(activity.lastTimeStop)
            ),
            TimeUnit.MILLISECONDS.toSeconds(activity.lastTimeStop) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(activity.lastTimeStop)
            )
        )
        activity.runOnUiThread {
            activity.currentSelectedFragment?.setTimerText(timerText_)
            Log.d("QUESTIONTIMER__", timerText)
        }
        
        activity.isQuestionTimeStart = true
    }
    
    override fun onFinish() {
        activity.startQuestionCountDownTimer()
    }
}
