/*
 * Runs as a background task that marks the current question visited, first in the database row and
 * then on the in-memory model, and then posts QuestionStatusUpdater with that model to the UI
 * thread.
 */
package com.garnetia.activities

import android.util.Log
import app.callbacks.QuestionStatusUpdater
import com.garnetia.database.MyDB
import org.jetbrains.anko.AnkoAsyncContext

class UpdateSerialNumberAndMarkQuesVisitedAction(val activity: QuestionSectionWiseActivity) :
    Function1<AnkoAsyncContext<QuestionSectionWiseActivity>, Unit> {
    override fun invoke(context: AnkoAsyncContext<QuestionSectionWiseActivity>) {

        val modelCu = activity.arrayAllQuestions[activity.currentQuestionIndex]
        Log.d("Ques_Model", modelCu.serialNumber.toString())

        // If getDb or mockTestDao returns null, the safe calls skip the write, but the model below
        // is still flagged.
        MyDB.getDb(activity)?.mockTestDao()?.markVisited(activity.arrayAllQuestions[activity.currentQuestionIndex].questionId,activity.paperId,true)//set visited true
        modelCu.isVisited = true

        activity.runOnUiThread(QuestionStatusUpdater(this, modelCu))

    }
}
