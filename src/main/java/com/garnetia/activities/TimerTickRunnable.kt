/*
 * Each run moves lastTimeStop forward one second, formats it as minutes and seconds, and posts
 * QuestionTimerRunnable to the UI thread with that text.
 */
package com.garnetia.activities

import java.util.concurrent.TimeUnit

class TimerTickRunnable(val activity: QuestionSectionRestrictionActivity)
    : Runnable { //sec timer update view run on ui thread
    override fun run() {
        activity.lastTimeStop = activity.lastTimeStop + 1000

        // Hours are dropped: 3,725,000 ms gives 62−60=02 minutes and 3725−3720=05 seconds, so
        // "02:05".
        val hms = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(activity.lastTimeStop) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(activity.lastTimeStop)),
                TimeUnit.MILLISECONDS.toSeconds(activity.lastTimeStop) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(activity.lastTimeStop)))
        activity.runOnUiThread(QuestionTimerRunnable(this,hms))
    }
}
