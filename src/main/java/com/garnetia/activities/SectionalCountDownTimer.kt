/*
 * Runs the sectional exam countdown for QuestionActivity. Each tick shows the remaining hh:mm:ss,
 * turns the displays red once the time left falls under paperWarningTimeMills, and adds time to
 * the current question in questionMapTime, which the selected fragment shows as mm:ss. When time
 * runs out, the timer saves question time and shows a time-out dialog. Clicking that dialog loads
 * the answer counts in the background, then offers a submit confirmation that saves time again and
 * submits the paper. The timer writes shared activity fields (globalTimerCount, savedTimeMills,
 * paperTimeElapsed, lastTimeStop, isQuestionTimeStart) on every tick.
 */
package com.garnetia.activities

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.doAsync

class SectionalCountDownTimer(private val activity: QuestionActivity, startTime: Long, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        doAsync {
            // The null check skips the cancel when the activity holds no sectional timer.
            if (activity.countDownTimerSectional != null) {
                activity.countDownTimerSectional!!.cancel()
            }
            activity.saveQuestionTime()

            activity.runOnUiThread {
                // The time-out dialog is shown on the UI thread. Its click handler starts a new
                // background task to read the counts.
                DialogInfo.showErrorDialogTimeOut(activity, "Your test has been successfully completed", "Time's up!", View.OnClickListener {
                    // runs on the async context of the enclosing task
                    doAsync {
                        val answeredCount = activity.applicationContext!!.let {
                            MyDB.getDb(it)?.mockTestDao()?.getAnsweredQuestionsCount(activity.packageId, activity.paperId)
                        }
                        val unAnsweredCount = activity.applicationContext!!.let {
                            MyDB.getDb(it)?.mockTestDao()?.getUnAnsweredQuestionsCount(activity.packageId, activity.paperId)
                        }
                        val markedCount = activity.applicationContext!!.let {
                            MyDB.getDb(it)?.mockTestDao()?.getMarkedQuestionsCount(activity.packageId, activity.paperId)
                        }

                        // The time-out dialog is dismissed before the confirmation replaces
                        // myDialog. From then on, onTick writes the remaining time and the warning
                        // colour into the confirmation's txtTimeLeft.
                        activity.runOnUiThread {
                            DialogInfo.dismissDialog()
                            // paperTimeElapsed is the last hh:mm:ss string written by onTick.
                            // Confirming saves question time and calls submitPaper(true).
                            activity.myDialog = DialogInfo.showSubmitConfirmationDialog(activity, activity.getString(R.string.paper_submit_text), activity.getString(R.string.yes_submit), activity.getString(R.string.no), activity.paperTimeElapsed, answeredCount, unAnsweredCount, markedCount) {
                                DialogInfo.dismissDialog()
                                activity.saveQuestionTime()
                                activity.submitPaper(true)
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        activity.globalTimerCount = millisUntilFinished
        // Example: 3725000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, so
        // "01:02:05".
        val hms = java.lang.String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))

        // Under the warning threshold the colour is set to red on every tick, and nothing in this
        // class sets it back.
        if (activity.paperWarningTimeMills > millisUntilFinished) {
            val tvGlobalTime = activity.findViewById<AppCompatTextView>(ViewIds.globalCountDown)
            tvGlobalTime.setTextColor(ContextCompat.getColor(activity, R.color.red_app_color))

            if (activity.myDialog != null) {
                activity.myDialog!!.findViewById<AppCompatTextView>(ViewIds.txtTimeLeft)?.setTextColor(ContextCompat.getColor(activity, R.color.warning_red))
            }
        }

        activity.savedTimeMills = millisUntilFinished
        activity.paperTimeElapsed = hms

        val tvGlobalTime = activity.findViewById<AppCompatTextView>(ViewIds.globalCountDown)
        tvGlobalTime.text = hms

        // A differing question id at curPos and currentpos triggers startQuestionTimer. Both
        // indexes must lie within arrayAllQuestions, or the lookup throws.
        if (activity.arrayAllQuestions[activity.curPos].questionId != activity.arrayAllQuestions[activity.currentpos].questionId) {
            activity.startQuestionTimer()
        }

        // Per-question time grows by a fixed 1000 ms per tick, whatever countDownInterval is. For
        // example, ten ticks add 10000 ms, shown as 00:10.
        activity.lastTimeStop = activity.lastTimeStop + 1000

        // Both branches store lastTimeStop under the current question id, so the map keeps the
        // latest accrued value. Nothing is stored when questionMapTime is null.
        if (activity.questionMapTime?.get(activity.arrayAllQuestions[activity.curPos].questionId) == null) {
            activity.questionMapTime?.put(activity.arrayAllQuestions[activity.curPos].questionId, activity.lastTimeStop)
        } else {
            activity.questionMapTime?.put(activity.arrayAllQuestions[activity.curPos].questionId, activity.lastTimeStop)
        }

        // Whole hours are dropped from this display: 3725000 ms of question time shows as "02:05".
        val subTimer = java.lang.String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(activity.lastTimeStop) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(activity.lastTimeStop)),
                TimeUnit.MILLISECONDS.toSeconds(activity.lastTimeStop) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(activity.lastTimeStop)))

        activity.runOnUiThread {
            // The per-question text is set only while a fragment is selected.
            if (activity.currentSelectedFragment != null)
                activity.currentSelectedFragment!!.setTimerText(subTimer)

            Log.d("QUESTIONTIMER__", hms)
        }

        activity.isQuestionTimeStart = true

        if (activity.myDialog != null) {
            // The open dialog's time-left label shows the same hh:mm:ss as the global countdown.
            activity.myDialog!!.findViewById<AppCompatTextView>(ViewIds.txtTimeLeft)?.text = "" + hms
        }
    }
}
