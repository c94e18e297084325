/*
 * Background step that saves the elapsed paper time for the quiz, then asks the activity to build
 * pause parameters and hands them to a PauseDataAction.
 */
package com.garnetia.activities

import com.garnetia.database.MyDB
import org.jetbrains.anko.AnkoAsyncContext

class ConfirmationDbTask (val activity: QuizActivity) : (AnkoAsyncContext<QuizActivity>) -> Unit {


    override fun invoke(p1: AnkoAsyncContext<QuizActivity>) {

        MyDB.getDb(activity.applicationContext)?.quizDao()
            ?.saveQuizTimeElasped(activity.paperTimeElapsed,activity.quizId)

        activity.createParametersForPause(PauseDataAction(this))

    }
}
