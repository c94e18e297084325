/*
 * Drives the section-wise paper's overall clock and the current question's stopwatch from one
 * CountDownTimer. Each tick writes the time left as hh:mm:ss into paperTimeElapsed and the header,
 * and turns it red below paperWarningTimeMills. It adds one second to lastTimeStop and records
 * that under the current question in questionMapTime, and mirrors the time into any open submit
 * dialog. On finish it stops the sectional timer and announces time's up. It then counts answered,
 * unanswered and marked questions off the main thread and offers the submit dialog, whose confirm
 * saves question times and submits the paper.
 */
package com.garnetia.activities

import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.garnetia.R
import com.garnetia.app.R.id.globalCountDown
import com.garnetia.app.R.id.txtTimeLeft
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import org.jetbrains.anko.doAsync
import java.util.concurrent.TimeUnit

class SectionWiseQuestionCountDownTimer(
    val activity: QuestionSectionWiseActivity, millis: Long,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {

        if (activity.countDownTimerSectional != null) {
            activity.countDownTimerSectional?.cancel()
        }
        DialogInfo.showErrorDialogTimeOut(activity, "Your test has been successfully completed",
            "Time's up!", View.OnClickListener {
                DialogInfo.dismissDialog()
                // The counts are read off the UI thread and handed to the dialog on it; each is
                // null if the database or dao is unavailable.
                doAsync {
                    val answeredQuestionsCount =
                        MyDB.getDb(
                            activity.applicationContext
                        )?.mockTestDao()?.getAnsweredQuestionsCount(
                            activity.packageId, activity.paperId
                        )
                    val unAnsweredQuestionsCount =
                        MyDB.getDb(
                            activity.applicationContext
                        )?.mockTestDao()
                            ?.getUnAnsweredQuestionsCount(
                                activity.packageId, activity.paperId
                            )
                    val markedQuestionsCount =
                        MyDB.getDb(
                            activity.applicationContext
                        )
                            ?.mockTestDao()?.getMarkedQuestionsCount(
                                activity.packageId, activity.paperId
                            )
                    activity.runOnUiThread {
                        activity.myDialog = DialogInfo.showSubmitConfirmationDialog(
                            activity,
                            activity.getString(R.string.paper_submit_text),
                            activity.getString(R.string.yes_submit),
                            activity.getString(R.string.no),
                            activity.paperTimeElapsed,
                            answeredQuestionsCount,
                            unAnsweredQuestionsCount,
                            markedQuestionsCount
                        ) { _ ->
                            DialogInfo.dismissDialog()
                            activity.saveQuestionTime()
                            activity.submitPaper(false)
                        }
                    }
                }
            })
    }

    override fun onTick(millisUntilFinished: Long) {

        // Hours, then the minutes and seconds left after whole hours and minutes, so 3,725,000 ms
        // gives 01:02:05.
        val timeRemaining = String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        );

        // Below the warning threshold the header turns red, and so does the open dialog's time;
        // the colour is set again on every later tick.
        if (activity.paperWarningTimeMills > millisUntilFinished) {
            activity.findViewById<AppCompatTextView>(globalCountDown)
                .setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.red_app_color
                    )
                )
            if (activity.myDialog != null) {
                activity.myDialog?.findViewById<AppCompatTextView>(txtTimeLeft)
                    ?.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.warning_red
                        )
                    )
            }
        }

        activity.savedTimeMills = millisUntilFinished
        activity.paperTimeElapsed = timeRemaining
        activity.findViewById<AppCompatTextView>(globalCountDown).text = timeRemaining
        //count for single question
        if (activity.arrayAllQuestions[activity.currentQuestionIndex].questionId !=
            activity.arrayAllQuestions[activity.currentpos]
                .questionId) {
            // When the question at currentQuestionIndex differs from the one at currentpos, the
            // question timer is restarted before this tick is counted.
            activity.startQuestionTimer()
        }
        // Each tick adds a fixed 1000 ms, whatever countDownInterval is.
        activity.lastTimeStop = activity.lastTimeStop.plus(1000)

        // questionMapTime holds a running total per question id; both branches store the same
        // value, and nothing is stored if the map is null.
        if (activity.questionMapTime?.get(activity.arrayAllQuestions[activity.currentQuestionIndex].questionId) == null) {
            activity.questionMapTime?.put(
                activity.arrayAllQuestions[activity.currentQuestionIndex].questionId, activity.lastTimeStop
            )
        } else {
            activity.questionMapTime?.set(
                activity.arrayAllQuestions[activity.currentQuestionIndex].questionId, activity.lastTimeStop
            )
        }

        // Minutes after whole hours and seconds after whole minutes, so 3,725,000 ms shows 02:05
        // and hours are dropped.
        val questionTimeRemaining = String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(activity.lastTimeStop) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(activity.lastTimeStop)),
            TimeUnit.MILLISECONDS.toSeconds(activity.lastTimeStop) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(activity.lastTimeStop))
        )
        activity.runOnUiThread {
            activity.currentSelectedFragment?.setTimerText(questionTimeRemaining)
        }
        activity.isQuestionTimeStart = true
        if (activity.myDialog != null) {
            activity.myDialog?.findViewById<AppCompatTextView>(txtTimeLeft)
                ?.setText("" + timeRemaining)
        }
    }
}
