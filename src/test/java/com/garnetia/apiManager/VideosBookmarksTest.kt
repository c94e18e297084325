package com.garnetia.apiManager

import android.content.Context
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import standin.StandIn

/**
 * Login and call helpers kept for QuestionsNotificationsProfileTest. The video jobs (J35–J37) are
 * tested from the launcher in activities/VideosCurrentAffairsTest.
 */
class VideosBookmarksTest {
    companion object {
        fun call(request: Observable<JSONObject>): JSONObject = request.timeout(30, TimeUnit.SECONDS).blockingFirst()

        /** Logs a new user in with the code the stand-in "sends by SMS"; returns the access token. */
        fun login(context: Context): String {
            val lms = "https://lms.example/api/"
            val mobile = "97" + (10000000 + (Math.random() * 89999999).toInt())
            call(FastNetworking.makeCallPost(lms + "version-2/send-otp", "T", hashMapOf("mobile_number" to mobile), false, context))
            val code = StandIn.logFile().readLines().last { it.startsWith("SMS to $mobile: ") }.replace(Regex(".*: (\\d+) .*"), "$1")
            return call(FastNetworking.makeCallPost(lms + "version-2/mobile-number-register", "T",
                hashMapOf("mobile_number" to mobile, "one_time_password" to code, "platform" to "ANDROID"), false, context))
                .getJSONObject("_data").getString("access_token")
        }
    }
}
