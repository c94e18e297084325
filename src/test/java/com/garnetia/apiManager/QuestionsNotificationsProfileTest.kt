package com.garnetia.apiManager

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.androidnetworking.AndroidNetworking
import com.garnetia.apiManager.VideosBookmarksTest.Companion.call
import com.garnetia.apiManager.VideosBookmarksTest.Companion.login
import com.garnetia.utils.SharePref
import java.io.File
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J41–J43 and J45–J47 through the app's FastNetworking calls, made as SaveQuestionViewModel,
 * QuestionViewModel, NotificationViewModel, MyApplication.callClearNotificationCount,
 * ConfigurationViewModel and LoginRegisterViewModel make them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionsNotificationsProfileTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val lms = "https://lms.example/api/"

    @Before
    fun logIn() {
        SharePref.initializeSharePref(context)
        AndroidNetworking.initialize(context, OkHttpClient())
        SharePref.saveSharedPreferenceStringValue("access_token", login(context))
    }

    private fun post(url: String, vararg params: Pair<String, String>) =
        call(FastNetworking.makeCallPost(url, "T", hashMapOf(*params), true, context))

    private fun user() = call(FastNetworking.makeCallGet(lms + "user", "T", null, true, context)).getJSONObject("_data")

    @Test
    fun savedQuestionListedThenRemoved() {
        val quizhub = "https://app.quizhub.example/api/questions/favorites"
        post(quizhub, "question_id" to "1", "quiz_test_id" to "", "topic_id" to "1", "practice_paper_id" to "", "bunch_id" to "1",
            "paper_id" to "", "mock_test_id" to "")
        val saved = call(FastNetworking.makeCallGet(quizhub, "T", null, true, context)).getJSONObject("_data").getJSONArray("favorite_questions")
        assertEquals(1, saved.length())
        val favourite = saved.getJSONObject(0)
        assertEquals(1, favourite.getJSONObject("topic").getJSONObject("section").getInt("id"))
        val options = favourite.getJSONObject("question").getJSONArray("options")
        assertEquals(listOf(2), (0 until options.length()).map { options.getJSONObject(it) }.filter { it.getBoolean("is_correct") }.map { it.getInt("id") })

        assertTrue(FastNetworking.isSuccess(context, post("$quizhub/delete", "favorite_question_id" to favourite.getString("id"))))
        assertEquals(0, call(FastNetworking.makeCallGet(quizhub, "T", null, true, context)).getJSONObject("_data").getJSONArray("favorite_questions").length())
    }

    @Test
    fun reportedQuestionIsListed() {
        post("https://learning.example/api/papers/report-question", "question_id" to "2", "question_report_type_id" to "2", "description" to "20 is right")
        val reported = post("https://learning.example/api/app-reported-questions", "page" to "1").getJSONObject("_data").getJSONObject("reported_questions")
        val first = reported.getJSONArray("data").getJSONObject(0)
        assertEquals(2, first.getJSONObject("question").getInt("id"))
        assertEquals("Wrong answer", first.getJSONObject("question_report_type").getString("name"))
        assertEquals(1, reported.getInt("last_page"))
    }

    @Test
    fun notificationsOfMyExamsAndReadMarks() {
        call(FastNetworking.makeCallPostWithJson(lms + "user/categories", "T", JSONObject().put("categories", JSONArray().put(1)), true, context))
        val list = post("https://app.example/api/user/notifications", "page" to "1").getJSONObject("_data").getJSONObject("notifications").getJSONArray("data")
        val video = (0 until list.length()).map { list.getJSONObject(it) }.first { it.getInt("notification_type_id") == 2 }
        // what NotificationActivity reads to open the video
        assertEquals(1, JSONObject(video.getString("video_details")).getInt("video_id"))

        val counts = post("https://api.example/api/user/update-notification-status", "category_id" to "2", "status" to "1", "type" to "videos_notification")
            .getJSONObject("_data")
        assertEquals(0, counts.getInt("videos_notification"))
        assertEquals(1, counts.getInt("package_notification"))
    }

    @Test
    fun updateProfileWithPhotoStateAndCity() {
        val state = post("https://app.example/api/get-state", "country_id" to "1").getJSONArray("_data").getJSONObject(0)
        val city = post("https://app.example/api/get-city", "state_id" to state.getString("id")).getJSONArray("_data").getJSONObject(0)
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val answer = call(FastNetworking.makeCallPostImageUploadMultipart(lms + "user/update", "T", hashMapOf("name" to "Kiran Rao",
            "mobile_number" to user().getString("mobile_number"), "city" to city.getString("id"), "state" to state.getString("id"),
            "email" to "kiran@mail.example", "education" to "1"), true, context, photo, "file"))
        assertTrue(FastNetworking.isSuccess(context, answer))
        val me = user()
        assertEquals("Kiran Rao", me.getString("name"))
        assertEquals(city.getInt("id"), me.getJSONObject("city").getInt("id"))
        assertTrue(me.getString("image").isNotEmpty())
    }

    @Test
    fun changeMobileNumber() {
        assertFalse(FastNetworking.isSuccess(context, post(lms + "check-mobile-number", "mobile_number" to "9876543210")))
        val mobile = "96" + (10000000 + (Math.random() * 89999999).toInt())
        assertTrue(FastNetworking.isSuccess(context, post(lms + "check-mobile-number", "mobile_number" to mobile)))
        // after Firebase verified the code, as LoginRegisterViewModel.updateVerify reports it
        assertTrue(FastNetworking.isSuccess(context, post(lms + "app-verify-mobile-number", "mobile_number" to mobile)))
        assertEquals(mobile, user().getString("mobile_number"))
    }

    @Test
    fun pushNotificationsOff() {
        post(lms + "user/update-notification-status", "status" to "0")
        assertFalse(user().getBoolean("push_notification"))
    }
}
