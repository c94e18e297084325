/*
 * Run as an Anko async block, it marks the question at curPos as visited, both in the database row
 * for this paper and on the in-memory model. It then posts MarkStatusUpdater with that model to
 * the UI thread.
 */
package com.garnetia.activities

import android.util.Log

import app.callbacks.MarkStatusUpdater

import com.garnetia.database.AppDatabase
import com.garnetia.database.MyDB
import com.garnetia.models.MockQuestionsModel

import org.jetbrains.anko.AnkoAsyncContext

class QuestionUpdateSerialLambda(val questionActivity: QuestionActivity) : (AnkoAsyncContext<QuestionActivity>) -> Unit {
    /*
    mark status update
     */

    override fun invoke( context:AnkoAsyncContext<QuestionActivity>) {
        // A zero count is taken to mean the questions are not loaded yet, so every question for
        // this paper and package is fetched and totalQuestions is set from the list size.
        if (questionActivity.totalQuestions == 0) {
            val rawDb: AppDatabase? = MyDB.getDb(questionActivity.applicationContext)
            questionActivity.arrayAllQuestions = rawDb?.mockTestDao()?.fetchQuestionsAll(questionActivity.paperId, questionActivity.packageId) as ArrayList<MockQuestionsModel>
            questionActivity.totalQuestions = questionActivity.arrayAllQuestions.size
        }

        // curPos must be a valid index into arrayAllQuestions.
        val model: MockQuestionsModel = questionActivity.arrayAllQuestions.get(questionActivity.curPos)
        Log.d("Ques_Model",model.serialNumber.toString())

        val db: AppDatabase? = MyDB.getDb(questionActivity)
        db?.mockTestDao()?.markVisited(model.questionId, questionActivity.paperId, true)
        // Updating the model too keeps the in-memory list in step with the stored row, which
        // MarkStatusUpdater receives.
        model.isVisited = true

        questionActivity.runOnUiThread(MarkStatusUpdater(this, model))


    }
}
