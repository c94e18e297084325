/*
 * Marks the current section question as visited in three steps. It first writes to the database
 * through mockTestDao for this paperId, then flags the in-memory model, and finally posts
 * QuestionMarkUpdater to the UI thread with that model.
 */
package com.garnetia.activities

import android.util.Log

import com.garnetia.database.MyDB

import org.jetbrains.anko.AnkoAsyncContext

import app.callbacks.QuestionMarkUpdater

class SerialNumberMarkVisitedTask(val activity: QuestionSectionRestrictionActivity) : Function1<AnkoAsyncContext<QuestionSectionRestrictionActivity>, Unit> {
    override fun invoke(p1: AnkoAsyncContext<QuestionSectionRestrictionActivity>) {
        val model =
            activity.arrayListSectionQuestions?.get(activity.currentQuestionPosition)!!
         Log.d("Ques_Model",""+model.isVisited)
        val myDatabase = MyDB.getDb(activity)
        // If the database or DAO is null the write is skipped, but the model below is still
        // flagged as visited.
        myDatabase?.mockTestDao()
            ?.let {
                it.markVisited(
                    model.questionId,
                    activity.paperId, true
                )
            }
        
        model.isVisited=true
        activity.runOnUiThread(QuestionMarkUpdater(this,model))
    }
}
