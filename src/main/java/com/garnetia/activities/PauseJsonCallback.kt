/*
 * Receives the pause JSON from createJsonForPause and saves its string form as the paper details
 * for paperId. It logs the DAO's result together with the data, then posts PauseMockTestRunnable3
 * with the same JSON to the UI thread. The activity is reached through the chain PauseDbTask, then
 * PauseConfirmListener.
 */
package com.garnetia.activities

import android.util.Log
import app.callbacks.PauseMockTestRunnable3
import com.garnetia.database.MyDB
import org.json.JSONObject

class PauseJsonCallback(val dialogListener: PauseDbTask) : Function1<JSONObject, Unit> {
    override fun invoke(data: JSONObject) {
        val result = MyDB.getDb(dialogListener.dialogOuter.activity.applicationContext)
            ?.mockTestDao()?.savePaperDetails(
                dialogListener.dialogOuter.activity.paperId,
                data.toString()
            )


        Log.d(
            "PAUSEDLOCALDATA",
            "PaperId : ${dialogListener.dialogOuter.activity.paperId}\nRESULT : $result\nDATA : $data"
        )

        dialogListener.dialogOuter.activity.runOnUiThread(
            PauseMockTestRunnable3(
                this,
                data
            )
        )
    }
}
