/*
 * Receives the submission JSON and hands it, together with this callback, to
 * SubmitMockTestRunnable on the UI thread. forceSubmit stays readable through the callback.
 */
package com.garnetia.activities

import org.json.JSONObject

import app.callbacks.SubmitMockTestRunnable

class SubmitPaperCallback(
    val activity: QuestionSectionRestrictionActivity,
    val forceSubmit: Boolean
) : Function1<JSONObject, Unit> {
    override fun invoke(jsonParam: JSONObject) {
        activity.runOnUiThread(
            SubmitMockTestRunnable(
                this,
                jsonParam
            )
        )
    }
}
