/*
 * Takes a JSON parameter object and posts it, together with this lambda and its autoSubmit flag,
 * to SubmitMockTestRunnable2 on the UI thread.
 */
package com.garnetia.activities

import app.callbacks.SubmitMockTestRunnable2

import org.json.JSONObject

class QuestionSubmitPaperLambda(val questionActivity: QuestionActivity, val autoSubmit: Boolean) : (JSONObject) -> Unit {
    override fun invoke(jsonParam: JSONObject) {
        questionActivity.runOnUiThread(SubmitMockTestRunnable2(this, jsonParam))
    }
}
