/*
 * Background step of the pause flow: it marks the paper as paused in the packages table and stores
 * the current question's time. It then asks the activity to build the pause JSON.
 */
package com.garnetia.activities

import android.util.Log
import com.garnetia.database.MyDB
import org.jetbrains.anko.AnkoAsyncContext

class OpenConfirmationDialogAsyncLambda(val parentLambda: OpenConfirmationDialogViewLambda) : Function1<AnkoAsyncContext<QuestionActivity>,Unit> {
    override fun invoke(asyncContext: AnkoAsyncContext<QuestionActivity>) {
        Log.d("PAPERREMAINING__", "Paper Time Elasped : Pause "+parentLambda.activity.paperTimeElapsed)
        MyDB.getDb(parentLambda.activity.applicationContext)?.packagesDao()?.saveIsPaused(parentLambda.activity.paperId, 1)

        parentLambda.activity.saveQuestionTime()

        // The flow continues in OpenConfirmationDialogJsonLambda, which reaches the activity back
        // through this object's parentLambda.
        parentLambda.activity.createJsonForPause(OpenConfirmationDialogJsonLambda(this))
    }
}
