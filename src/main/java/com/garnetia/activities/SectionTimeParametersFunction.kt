/*
 * Runs as the body of an Anko async call when the selected section changes. First it stores the
 * elapsed time of the previous section. It then reads the stored elapsed time and warning time of
 * the newly selected section and turns the elapsed time into currentSectionTimeMills. Finally it
 * posts SectionTimerRunnable to the UI thread with the warning time.
 */
package com.garnetia.activities

import android.util.Log
import app.callbacks.SectionTimerRunnable
import com.garnetia.MyApplication
import com.garnetia.database.MyDB
import org.jetbrains.anko.AnkoAsyncContext

class SectionTimeParametersFunction(val activity: QuestionSectionRestrictionActivity, val function: () -> Unit)
    : (AnkoAsyncContext<QuestionSectionRestrictionActivity>) -> Unit {

    /**
     * The async context argument is ignored; all state is read from and written to activity.
     */
    override fun invoke(activityAnkoAsyncContext: AnkoAsyncContext<QuestionSectionRestrictionActivity>) {
        // updae time elapsed
        MyDB.getDb(activity.applicationContext)?.mockTestDao()?.updateTimeElapsed(activity.sectionTimeElapsed,activity.previousSelectedSectionID,activity.paperId) //update time of previous section
        Log.d("TIMEELAPSED",""+activity.sectionTimeElapsed)

        // get elapsed time
        val timeValue = MyDB.getDb(activity.applicationContext)?.mockTestDao()?.fetchFromSectionBySectionId(activity.selectedSectionId, activity.paperId)?.get(0)?.sectionTimeElapsed

        // A null database, DAO or field gives 0; an empty result list makes get(0) throw instead.
        val warningTime = MyDB.getDb(activity.applicationContext)?.mockTestDao()?.fetchWarningTime(activity.selectedSectionId, activity.paperId)?.get(0)?.warningTime ?: 0L

        // A missing elapsed value is treated as "00.00.00" before conversion to milliseconds.
        activity.currentSectionTimeMills = MyApplication.convertTimeIntomilliseconds(if (timeValue != null) timeValue else "00.00.00")
        activity.runOnUiThread(SectionTimerRunnable(this,warningTime))

    }
}
