/*
 * One UI tick: it shows timerText on the current fragment if there is one, logs it, and
 * reschedules the given TimerTickRunnable one second later.
 */
package com.garnetia.activities

import android.util.Log

class QuestionTimerRunnable(private val runnable:TimerTickRunnable, private val timerText: String): Runnable {
    override fun run() {


        runnable.activity.currentSelectedFragment?.setTimerText(timerText)

        Log.d("QUESTIONTIMER__", timerText)

        runnable.activity.handler.postDelayed(runnable, 1000)

    }
}
