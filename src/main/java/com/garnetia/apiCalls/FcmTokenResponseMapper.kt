/*
 * Logs the token-update reply and passes it through unchanged, as the map step of
 * Home.updateFirebaseToken.
 */
package com.garnetia.apiCalls

import android.util.Log
import io.reactivex.functions.Function
import org.json.JSONObject

 object FcmTokenResponseMapper : Function<JSONObject, JSONObject> {
    override fun apply(response: JSONObject): JSONObject {
         val jsonObject = response
        Log.d("Rx_ResponseToken", jsonObject.toString())
        return response
    }
}
