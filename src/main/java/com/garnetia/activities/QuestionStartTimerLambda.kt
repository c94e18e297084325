/*
 * Run as an Anko async block, it loads the time already recorded for the current question into
 * lastTimeStop, or zero if there is none. It then posts QuestionTimerRunnable to the UI thread.
 */
package com.garnetia.activities

import app.callbacks.QuestionTimerRunnable

import org.jetbrains.anko.AnkoAsyncContext

class QuestionStartTimerLambda(val questionActivity: QuestionActivity) : (AnkoAsyncContext<QuestionActivity>) -> Unit {
    /*
    restores the time already spent on the current question
     */
    override fun invoke(context:AnkoAsyncContext<QuestionActivity>) {
        if (questionActivity.questionMapTime?.get(questionActivity.arrayAllQuestions[questionActivity.curPos]
                        .questionId) == null) {
            questionActivity.lastTimeStop = 0
        } else {
            // Reached only when the lookup above returned a value, so the !! holds the time that
            // was stored.
            questionActivity.lastTimeStop = questionActivity.questionMapTime?.let {
                it.get(questionActivity.arrayAllQuestions[questionActivity.curPos].questionId)
            }!!
        }

        questionActivity.runOnUiThread(QuestionTimerRunnable(this))

    }
}
