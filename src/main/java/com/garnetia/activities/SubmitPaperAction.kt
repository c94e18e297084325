/*
 * Takes a JSON payload and runs MockTestSubmitRunnable, built from this action and the payload, on
 * the activity's UI thread.
 */
package com.garnetia.activities

import app.callbacks.MockTestSubmitRunnable
import org.json.JSONObject

class SubmitPaperAction(val activity: QuestionSectionWiseActivity, val flag: Boolean) : Function1<JSONObject, Unit> {
    override fun invoke(jsonParam: JSONObject) {

        activity.runOnUiThread(MockTestSubmitRunnable(this, jsonParam))

    }
}
