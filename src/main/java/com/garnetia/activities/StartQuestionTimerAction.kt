/*
 * Runs as an Anko background task: it posts ResetTimerTextAction to the UI thread and then records
 * the current question's stored time in lastTimeStop.
 */
package com.garnetia.activities

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class StartQuestionTimerAction(val activity: QuestionSectionWiseActivity) :
    Function1<AnkoAsyncContext<QuestionSectionWiseActivity>, Unit> {
    override fun invoke(context: AnkoAsyncContext<QuestionSectionWiseActivity>) {

        context.uiThread(ResetTimerTextAction(this))

        // This throws if questionMapTime is null or has no entry for the current questionId.
        activity.lastTimeStop = activity.questionMapTime?.get(
            activity.arrayAllQuestions[activity.currentQuestionIndex].questionId)!!
    }
}
