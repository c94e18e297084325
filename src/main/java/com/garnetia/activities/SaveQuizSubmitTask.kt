/*
 * Background step run after a submit. It marks the model's quiz as finished and stores the model's
 * quiz test id for the activity's quiz. It then posts a QuizAnalysisNavigationRunnable to the UI
 * thread.
 */
package com.garnetia.activities

import com.garnetia.database.MyDB
import com.garnetia.models.QuizSubmitModel
import app.callbacks.QuizAnalysisNavigationRunnable
import app.callbacks.QuizSubmitObserver
import org.jetbrains.anko.AnkoAsyncContext

class SaveQuizSubmitTask (val holder: QuizSubmitObserver, val model: QuizSubmitModel) : (AnkoAsyncContext<QuizActivity>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<QuizActivity>) {

        // The state change is keyed on model.quizId, while the next line is keyed on the
        // activity's quizId.
        MyDB.getDb(holder.activity)?.quizDao()?.changeQuizState(model.quizId , "quiz_state_finished")
        MyDB.getDb(holder.activity)?.quizDao()?.saveQuizTestId(holder.activity.quizId , model.quizTestId)
        holder.activity.runOnUiThread(QuizAnalysisNavigationRunnable(this))

    }

}
