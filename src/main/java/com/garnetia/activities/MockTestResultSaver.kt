/*
 * Once a mock-test result exists, records its mock test id and an attempt against the paper,
 * clears its paused entry and sets the paper's paused flag to 0. A DAO call is skipped when no
 * database is returned.
 */
package com.garnetia.activities

import app.callbacks.AnalysisRunnable
import app.callbacks.MocktestResultObserver
import com.garnetia.database.MyDB
import com.garnetia.models.MocktestResultModel
import org.jetbrains.anko.AnkoAsyncContext

class MockTestResultSaver(val holder: MocktestResultObserver<*>, val result: MocktestResultModel) :Function1<AnkoAsyncContext<*>, Unit> {

    override fun invoke(task: AnkoAsyncContext<*>) {

        MyDB.getDb(holder.activity.applicationContext)?.packagesDao()?.saveMockTestId(result.mocktestId,holder.activity.paperId)?:Unit

        MyDB.getDb(holder.activity.applicationContext)?.packagesDao()?.saveAttempts(result.mocktestId,holder.activity.paperId)?:Unit

        MyDB.getDb(holder.activity.applicationContext)?.packagesDao()?.removepaused(result.mocktestId,holder.activity.paperId,"")?:Unit

        MyDB.getDb(holder.activity.applicationContext)?.packagesDao()?.saveIsPaused(holder.activity.paperId,0)?:Unit

        // Posted only after all four writes have run in sequence on this task's thread.
        holder.activity.runOnUiThread(AnalysisRunnable(this))
    }

}
