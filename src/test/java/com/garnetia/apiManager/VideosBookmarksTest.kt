package com.garnetia.apiManager

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.androidnetworking.AndroidNetworking
import com.garnetia.database.AppDatabase
import com.garnetia.models.VideoModel
import com.garnetia.utils.SharePref
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandIn

/**
 * J35, J36 and J40 through the app's FastNetworking calls, made as Home.getCategoryVideos,
 * CategoryVideosActivity, VideoDetailsActivity and BookmarkViewModel make them, against the backend
 * stand-in, with the results kept in Room as those screens keep them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideosBookmarksTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val courses = "https://courses.example/api/"
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @Before
    fun logIn() {
        SharePref.initializeSharePref(context)
        AndroidNetworking.initialize(context, OkHttpClient())
        SharePref.saveSharedPreferenceStringValue("access_token", login(context))
    }

    @Test
    fun videosByCategory() {
        val home = call(FastNetworking.makeCallPost("https://lms.example/api/videos", "T", HashMap(), true, context)).getJSONObject("_data")
        val category = home.getJSONArray("category_videos").getJSONObject(0)
        assertEquals("maths-tricks", category.getString("slug"))
        assertTrue(home.getJSONArray("video_categories").getJSONObject(0).getBoolean("is_default"))

        val page = call(FastNetworking.makeCallPost(courses + "videos/videos", "T",
            hashMapOf("video_category_slug" to "maths-tricks", "video_sub_category_slug" to "", "page" to "1"), true, context))
        assertEquals(category.getJSONArray("videos").length(), page.getJSONObject("_data").getJSONObject("category_videos").getJSONArray("videos").length())
        assertEquals(1, page.getJSONObject("_data").getInt("last_page"))
    }

    @Test
    fun watchVideoWithFacultyAndSimilarVideos() {
        val details = call(FastNetworking.makeCallPost(courses + "videos/details", "T", hashMapOf("video_id" to "1"), true, context))
        assertEquals("Meera", details.getJSONObject("_data").getJSONObject("video").getJSONObject("faculty").getString("first_name"))

        val similar = call(FastNetworking.makeCallPost(courses + "videos/similar-videos", "T",
            hashMapOf("video_category_id" to "1", "video_id" to "1", "page" to "1"), true, context)).getJSONObject("_data").getJSONArray("data")
        val dao = db.bookmarkDao()
        for (i in 0 until similar.length()) dao.insertIntoVideoTable(video(similar.getJSONObject(i), 0))
        dao.insertIntoVideoTable(video(details.getJSONObject("_data").getJSONObject("video"), 0))
        // what the screen lists below the video: the category's other videos
        val shown = dao.getSimiliarVideos(1, 1, 10, 0).map { it!!.videoId }.sorted()
        assertEquals((0 until similar.length()).map { similar.getJSONObject(it).getInt("id") }.sorted(), shown)
        assertTrue(1 !in shown)
    }

    @Test
    fun bookmarkVideoThenRemoveIt() {
        val saved = call(FastNetworking.makeCallPost(courses + "bookmarks", "T",
            hashMapOf("bookmark_type_id" to "2", "job_id" to "", "video_id" to "3", "quiz_id" to ""), true, context))
        val bookmarkId = saved.getJSONObject("_data").getInt("bookmark_id")

        val list = call(FastNetworking.makeCallGet(courses + "bookmarks", "T", null, true, context)).getJSONObject("_data").getJSONArray("bookmarks")
        assertEquals(1, list.length())
        val dao = db.bookmarkDao()
        dao.insertIntoVideoTable(video(list.getJSONObject(0).getJSONObject("video"), bookmarkId))
        assertEquals(listOf(3), dao.fetchBookmarkedVideos(true).map { it!!.videoId })

        assertTrue(FastNetworking.isSuccess(context, call(FastNetworking.makeCallPost(courses + "bookmarks/delete", "T",
            hashMapOf("bookmark_id" to "$bookmarkId"), true, context))))
        dao.changeBookmarkStatusVideos(3, false, 0)
        assertEquals(0, call(FastNetworking.makeCallGet(courses + "bookmarks", "T", null, true, context)).getJSONObject("_data").getJSONArray("bookmarks").length())
        assertTrue(dao.fetchBookmarkedVideos(true).isEmpty())
    }

    /** A video as the app's mappers store it (bookmarked when bookmarkId is not 0). */
    private fun video(v: JSONObject, bookmarkId: Int) = VideoModel(v.getInt("id"), bookmarkId, if (bookmarkId != 0) 2 else 0,
        v.getInt("video_category_id"), v.optInt("faculty_id"), v.optString("title"), v.optString("hindi_title"), v.optString("youtube_url"),
        v.optString("vimeo_url"), v.getBoolean("is_live"), v.optString("description"), v.optString("hindi_description"),
        v.optString("thumbnail"), v.optString("duration"), "", bookmarkId != 0, v.optInt("current_affair_count") == 1, "")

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
