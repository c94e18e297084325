/*
 * Background body of an Anko doAsync task for a finished mock test: issues four PackagesDao writes
 * keyed by the result's mocktest id and the activity's paper id, then posts
 * AnalysisNavigationRunnable to the UI thread.
 */
package com.garnetia.activities

import com.garnetia.database.AppDatabase
import com.garnetia.database.DAO.PackagesDao
import com.garnetia.database.MyDB
import com.garnetia.models.MocktestResultModel
import org.jetbrains.anko.AnkoAsyncContext
import app.helpers.AppHelper
import app.callbacks.AnalysisNavigationRunnable
import app.callbacks.MockResultObserver

internal class MockResultAsyncTask(val observer: MockResultObserver, val result: MocktestResultModel) : Function1<AnkoAsyncContext<QuestionActivity>, Unit> {
    override fun invoke(response: AnkoAsyncContext<QuestionActivity>) {
        // Every write looks up the database anew; a null database skips that write silently, and
        // navigation still follows.
        val conn: AppDatabase? = AppHelper.getDbFromQuestionActivity(observer.activity, "applicationContext", MyDB)
        val papersDao: PackagesDao? = conn?.packagesDao()
        papersDao?.saveMockTestId(result.mocktestId, observer.activity.paperId)
        val conn1: AppDatabase? = AppHelper.getDbFromQuestionActivity(observer.activity, "applicationContext", MyDB)
        val papersDao1: PackagesDao? = conn1?.packagesDao()
        papersDao1?.saveAttempts(result.mocktestId, observer.activity.paperId)
        val conn2: AppDatabase? = AppHelper.getDbFromQuestionActivity(observer.activity, "applicationContext", MyDB)
        val papersDao2: PackagesDao? = conn2?.packagesDao()
        papersDao2?.removepaused(result.mocktestId, observer.activity.paperId, "")
        val conn3: AppDatabase? = AppHelper.getDbFromQuestionActivity(observer.activity, "applicationContext", MyDB)
        val papersDao3: PackagesDao? = conn3?.packagesDao()
        papersDao3?.saveIsPaused(observer.activity.paperId, 0)
        // Posted only after all four writes have run on this thread, so the UI step sees them
        // done.
        observer.activity.runOnUiThread(AnalysisNavigationRunnable(this))
    }
}
