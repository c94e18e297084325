/*
 * Pauses the paper when the button is clicked. On a background thread it saves the elapsed time
 * and the paused flag for paperId, then asks the activity to build the pause JSON.
 * SectionWisePauseSaveCallback stores that JSON text against paperId and passes it to the UI
 * thread in PauseMockTestRunnable2.
 */
package com.garnetia.activities

import android.util.Log
import android.view.View
import app.callbacks.PauseMockTestRunnable2
import com.garnetia.database.MyDB
import org.jetbrains.anko.doAsync
import org.json.JSONObject

class PauseButtonClickListener(private val activity: QuestionSectionWiseActivity) :
    Function1<View, Unit> {

    override fun invoke(v: View) {
        activity.doAsync {
            // Elapsed time and the paused flag are written before createJsonForPause is called.
            MyDB.getDb(activity.applicationContext)?.packagesDao()
                    ?.savePaperTimeElapsed(activity.paperTimeElapsed, activity.paperId)
            MyDB.getDb(activity.applicationContext)?.packagesDao()
                    ?.saveIsPaused(activity.paperId, 1)
            activity.createJsonForPause(SectionWisePauseSaveCallback(activity))
        }
    }

}

/**
 * Saves the paused paper's JSON locally and passes it on to the UI thread.
 */
class SectionWisePauseSaveCallback(val activity: QuestionSectionWiseActivity) :
    Function1<JSONObject, Unit> {

    override fun invoke(jsonObject: JSONObject) {
        // The save result is only logged, and the UI runnable is posted whatever it returned.
        val result = MyDB.getDb(activity.applicationContext)?.mockTestDao()
                ?.savePaperDetails(activity.paperId, jsonObject.toString())
        Log.d(
            "PAUSEDLOCALDATA",
            "PaperId : ${activity.paperId}\nRESULT : $result\nDATA : $jsonObject"
        )
        activity.runOnUiThread(
            PauseMockTestRunnable2(
                this,
                jsonObject
            )
        )
    }

}
