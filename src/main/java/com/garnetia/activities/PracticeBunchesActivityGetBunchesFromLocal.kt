/*
 * Background task for Anko's doAsync: it loads the bunches stored for one category, section and
 * topic into the activity's bunchesList, then posts SetBunchesAdapterRunnable so the list is shown
 * on the UI thread.
 */
package com.garnetia.activities

import com.garnetia.database.MyDB
import com.garnetia.models.BunchesModel
import app.callbacks.SetBunchesAdapterRunnable
import org.jetbrains.anko.AnkoAsyncContext

class PracticeBunchesActivityGetBunchesFromLocal(private val activity: PracticeBunchesActivity,
                                                 private val categoryId: Int,
                                                 private val sectionId: Int,
                                                 private val topicId: Int
) : (AnkoAsyncContext<PracticeBunchesActivity>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<PracticeBunchesActivity>) {
        val myDB = MyDB.getDb(activity)
        activity.bunchesList = myDB?.practiceDao()?.fetchBunches(
            categoryId, sectionId, topicId
        ) as ArrayList<BunchesModel>

        // Posted only after the list is assigned, so the adapter is built from the freshly loaded
        // bunches.
        activity.runOnUiThread(SetBunchesAdapterRunnable(activity))
    }
}
