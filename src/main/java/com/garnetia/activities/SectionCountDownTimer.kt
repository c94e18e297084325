/*
 * Counts down the whole paper. Each tick formats the remaining time, shows it in the global
 * countdown view and any open dialog, turns both red inside the warning window, and stores the
 * remaining millis and text on the activity. The same tick advances the current question's elapsed
 * time in lastTimeStop and questionMapTime, and pushes it as MM:SS to the selected fragment. When
 * time runs out, question times are saved, a timeout dialog appears and the activity's sectional
 * timer is cancelled.
 */
package com.garnetia.activities

import android.os.CountDownTimer
import android.util.Log

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.garnetia.R
import com.garnetia.dialogs.DialogInfo

import java.util.concurrent.TimeUnit

class SectionCountDownTimer(
    val activity: QuestionSectionRestrictionActivity,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        
        // With 5,430,000 ms remaining this yields 01:30:30: 90 minutes less 60, and 5430 seconds
        // less 5400.
        val timerText = String.format(
            "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
            ),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            )
        )
        // Once the remaining time drops below paperWarningTimeMills the texts turn red, and
        // nothing here sets them back.
        if(activity.paperWarningTimeMills>millisUntilFinished){
            activity.findViewById<AppCompatTextView>(com.garnetia.app.R.id.globalCountDown)
                .setTextColor(ContextCompat.getColor(activity, R.color.warning_red))
            if(activity.myDialog!=null){
                activity.myDialog?.findViewById<AppCompatTextView>(com.garnetia.app.R.id.txtTimeLeft)
                    ?.setTextColor(ContextCompat.getColor(activity, R.color.warning_red))
            }
        }
        
        activity.savedTimeMills=millisUntilFinished
        activity.paperTimeElapsed=timerText
        activity.findViewById<AppCompatTextView>(com.garnetia.app.R.id.globalCountDown).text=timerText
        // When the question at currentQuestionPosition differs from the one at currentpos,
        // startQuestionTimer is called before this tick's one-second increment below.
        if(activity.arrayListSectionQuestions != null &&
            activity.arrayListSectionQuestions!![activity.currentQuestionPosition].questionId !=
            activity.arrayListSectionQuestions!![activity.currentpos].questionId
            ){
            activity.startQuestionTimer()
        }
        // Elapsed time is keyed by ids from arrayListSectionQuestions, the same list
        // QuestionTimerStarter reads back from.
        activity.lastTimeStop += 1000
        if(activity.questionMapTime?.get(activity.arrayListSectionQuestions!![activity.currentQuestionPosition].questionId)==null){
            activity.questionMapTime?.put(activity.arrayListSectionQuestions!![activity.currentQuestionPosition].questionId,activity.lastTimeStop)
        }else{
            activity.questionMapTime?.put(activity.arrayListSectionQuestions!![activity.currentQuestionPosition].questionId,activity.lastTimeStop)
        }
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
            Log.d("QUESTIONTIMER__",timerText)
        }
        
        activity.isQuestionTimeStart=true
        activity.myDialog?.findViewById<AppCompatTextView>(com.garnetia.app.R.id.txtTimeLeft)?.setText("" + timerText)
    }
    
    /**
     * Question times are saved before the dialog shows, and the dialog's callback does nothing.
     */
    override fun onFinish() {
        activity.saveQuestionTime()
        DialogInfo.showErrorDialogTimeOut(activity,"Your test has been successfully completed","Time's up!",
            { }
        )
        activity.countDownTimerSectional?.cancel()    }
}
