/*
 * Android CountDownTimer bound to a QuestionSectionWiseActivity, counting down millisInFuture in
 * steps of countDownInterval milliseconds.
 */
package com.garnetia.activities

import android.os.CountDownTimer

class SectionWiseCountDownTimer(internal val activity: QuestionSectionWiseActivity, startValue: Long, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        if (activity.arrayAllQuestions != null) {
        }
    }

    override fun onFinish() {
    }
}
