/*
 * Final step of the pause flow: it stores the pause JSON as the paper's details in the mock-test
 * table, logs the result, then runs PauseMockTestRunnable on the UI thread.
 */
package com.garnetia.activities

import android.util.Log
import app.callbacks.PauseMockTestRunnable
import com.garnetia.database.MyDB
import org.json.JSONObject

class OpenConfirmationDialogJsonLambda(val parentLambda: OpenConfirmationDialogAsyncLambda) : Function1<JSONObject,Unit> {
    override fun invoke(json: JSONObject) {
        // res is null when getDb or mockTestDao returns null.
        var res = MyDB.getDb(parentLambda.parentLambda.activity.applicationContext)?.mockTestDao()?.savePaperDetails(parentLambda.parentLambda.activity.paperId, json.toString())
        Log.d("PAUSEDLOCALDATA","PaperId : "+ parentLambda.parentLambda.activity.paperId+"\nRESULT : "+res+ "\nDATA : "+json)

        parentLambda.parentLambda.activity.runOnUiThread(PauseMockTestRunnable(this,json))
    }
}
