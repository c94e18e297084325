/*
 * Records a received mock test result against the activity's paper through the packages DAO: it
 * saves the mocktestId and the attempt, calls removepaused and sets the paused flag to 0. Only
 * after all four writes finish on the calling thread does it post AnalysisNavigationRunnable2 to
 * the activity's UI thread.
 */
package com.garnetia.activities

import app.callbacks.AnalysisNavigationRunnable2
import app.callbacks.RestrictionMockTestResultObserver
import com.garnetia.database.MyDB
import com.garnetia.models.MocktestResultModel
import org.jetbrains.anko.AnkoAsyncContext

class KeepObservingAction(val holder:RestrictionMockTestResultObserver,val result:MocktestResultModel): (AnkoAsyncContext<*>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<*>) {
        val dbReference = MyDB.getDb(holder.activity.applicationContext)
        dbReference
            ?.packagesDao()?.saveMockTestId(result.mocktestId,holder.activity.paperId)

        val dbRef = MyDB.getDb(holder.activity.applicationContext)
        dbRef
            ?.packagesDao()?.saveAttempts(result.mocktestId,holder.activity.paperId)

        val dbR = MyDB.getDb(holder.activity.applicationContext)
        dbR?.packagesDao()?.removepaused(result.mocktestId,holder.activity.paperId, "")


        val dbReferen = MyDB.getDb(holder.activity.applicationContext)
        dbReferen?.packagesDao()?.saveIsPaused(holder.activity.paperId , 0)


        holder.activity.runOnUiThread(AnalysisNavigationRunnable2(this))
    }



}
