/*
 * Restores the current section question's elapsed time into lastTimeStop, using 0 when
 * questionMapTime has no entry for its id. It then resets the timer text on the UI thread.
 */
package com.garnetia.activities

import android.util.Log

import org.jetbrains.anko.AnkoAsyncContext

import app.callbacks.ResetTimerTextRunnable

/**
 * The signature matches an Anko doAsync block, so invoke runs off the main thread and hands the UI
 * work back through runOnUiThread.
 */
class QuestionTimerStarter(val activity: QuestionSectionRestrictionActivity) : Function1<AnkoAsyncContext<QuestionSectionRestrictionActivity>, Unit> {
    override fun invoke(p1: AnkoAsyncContext<QuestionSectionRestrictionActivity>) {
        if(activity.questionMapTime?.get(activity.arrayListSectionQuestions!![activity.currentQuestionPosition].questionId) ==
            null){
            activity.lastTimeStop=0
        }else{
            activity.lastTimeStop=activity.questionMapTime?.get(activity.arrayListSectionQuestions!![activity.currentQuestionPosition].questionId)!!
        }
        Log.d("Start_TimerStart",""+activity.lastTimeStop)
        activity.runOnUiThread(ResetTimerTextRunnable(this))
    }
}
