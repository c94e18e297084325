/*
 * Loads all questions for the activity's paper and package as a background Anko task, then queues
 * QuestionPagerSetupRunnable on the UI thread.
 */
package com.garnetia.activities

import app.callbacks.QuestionPagerSetupRunnable
import com.garnetia.database.MyDB
import com.garnetia.models.MockQuestionsModel
import org.jetbrains.anko.AnkoAsyncContext

class QuestionsSetupTask(val context: QuestionActivity) : (AnkoAsyncContext<QuestionActivity>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<QuestionActivity>) {
        // The fetch happens only while totalQuestions is 0, so a later run reuses
        // arrayAllQuestions. The cast throws if the DAO chain yields null.
        if (context.totalQuestions == 0) {
            context.arrayAllQuestions = MyDB.getDb(context.applicationContext)?.mockTestDao()?.fetchQuestionsAll(context.paperId, context.packageId) as ArrayList<MockQuestionsModel>
            context.totalQuestions = context.arrayAllQuestions.size
        }
        // This runs whether or not questions were loaded here.
        context.runOnUiThread(QuestionPagerSetupRunnable(this))
    }
}
