/*
 * Receives the pause JSON built by the activity and logs it. It then stores the elapsed time, the
 * serialized pause data and the paused state for the quiz through the DAO. After that it posts a
 * PauseQuizRunnable to the UI thread.
 */
package com.garnetia.activities

import com.garnetia.database.MyDB
import app.callbacks.PauseQuizRunnable
import app.helpers.AppHelper
import org.json.JSONObject

class PauseDataAction (val parent :ConfirmationDbTask) : (JSONObject) -> Unit {

    override fun invoke(pauseJsonObject: JSONObject) {

        AppHelper.logJsonObject(pauseJsonObject , "pauseJsonObject" , "PAUSEDDATA")
        val activity = parent.activity

        // The argument order here is quiz id first, then time, unlike saveQuizTimeElasped in
        // ConfirmationDbTask.
        MyDB.getDb(activity)?.quizDao()?.saveQuizTimeElapsed(activity.quizId , activity.paperTimeElapsed)
        MyDB.getDb(activity)?.quizDao()?.pauseQuizLocal(pauseJsonObject.toString() , activity.quizId)
        MyDB.getDb(activity)?.quizDao()?.changeQuizState(activity.quizId , "quiz_state_paused")
        // Posted only after the three DAO calls return.
        activity.runOnUiThread(PauseQuizRunnable(this, pauseJsonObject))

    }
}
