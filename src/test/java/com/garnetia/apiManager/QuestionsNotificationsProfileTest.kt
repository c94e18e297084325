package com.garnetia.apiManager

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.garnetia.AppRun
import com.garnetia.AppRun.home
import com.garnetia.AppRun.shown
import com.garnetia.AppRun.tap
import com.garnetia.AppRun.tapDialog
import com.garnetia.MyApplication
import com.garnetia.activities.BookmarksActivity
import com.garnetia.activities.JobsBookmarksTest.Companion.drawer
import com.garnetia.activities.PackageDetailsActivity
import com.garnetia.activities.PackagesJobsTest.Companion.api
import com.garnetia.activities.ProfileActivity
import com.garnetia.activities.QuizActivity
import com.garnetia.activities.ReportDetailsActivity
import com.garnetia.activities.SavedQuestionActivity
import com.garnetia.activities.SavedQuestionDetailsActivity
import com.garnetia.activities.SavedQuestionsAnalysis
import com.garnetia.activities.Screens.row
import com.garnetia.activities.VerifyPinActivity
import com.garnetia.activities.VideoDetailsActivity
import com.garnetia.adapters.BookmarkViewPagerAdapter
import com.garnetia.app.R
import com.garnetia.utils.SharePref
import java.io.File
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * Bookmarks, saved questions, reported questions, notifications, the
 * profile and a mobile number verified by OTP, each run from the launcher against the
 * backend stand-in and reached through Home's drawer or bell. Kavya (seed member 3) has bookmarks,
 * saved and reported questions; Meena (4) has a number that is not verified.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionsNotificationsProfileTest {
    private val kavya = "9811100040"

    private fun dialogTexts() = AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Each tab lists its bookmarks; removing one drops it from the tab and from the server. */
    @Test
    fun bookmarksListedAndRemovedPerTab() {
        val bookmarks = drawer(home(kavya), "Bookmarks") as BookmarksActivity
        val pager = bookmarks.findViewById<ViewPager>(R.id.viewPagerBookmark)
        fun page() = (pager.adapter as BookmarkViewPagerAdapter).getItem(pager.currentItem).requireView()
        val tabs = listOf("Jobs" to listOf("IBPS PO recruitment notice"), "Videos" to listOf("Squares in seconds", "Percentages made easy"),
            "Quiz" to listOf("Arithmetic warm-up", "Reasoning starter"))
        val left = tabs.map { (tab, titles) ->
            tap(bookmarks, tab)
            assertEquals(titles, titles.filter { shown(page(), it) != null })
            tap(row(page(), titles[0]), "Bookmark")
            titles.filter { shown(page(), it) != null }
        }
        assertEquals(listOf(listOf(), listOf("Percentages made easy"), listOf("Reasoning starter")), left)
        val kept = api("bookmarks").getJSONObject("_data").getJSONArray("bookmarks")
        assertEquals(listOf(3, 5), (0 until kept.length()).map { kept.getJSONObject(it).getInt("id") })
    }

    /**
     * A saved question is opened, answered and reported, another is removed; leaving opens the
     * stats of what was answered, and Exit brings back the list without the removed one.
     */
    @Test
    fun savedQuestionAnsweredReportedRemovedAndCounted() {
        val list = drawer(home("9811100041"), "Favourite Questions") as SavedQuestionActivity
        assertNotNull(shown(list.window.decorView, "25% of 80 is"))
        tap(list, "What is 12 × 12?")
        val details = AppRun.follow(list, 1) as SavedQuestionDetailsActivity
        val pager = details.findViewById<ViewPager>(R.id.savedQuestionsViewPager)
        fun page() = details.viewPagerAdapter.getItem(pager.currentItem).requireView()
        tap(page(), "144")
        assertNotNull(shown(page(), "Explanation"))

        tap(page(), "Report")
        tapDialog("Wrong answer")
        tapDialog("Submit")
        assertEquals("Please type some message", ShadowToast.getTextOfLatestToast())
        val message = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.othersEditText)
        AppRun.type(ShadowDialog.getLatestDialog().window!!.decorView, message.hint.toString(), "144 is not listed")
        tapDialog("Submit")
        assertTrue(dialogTexts().contains("Question reported successfully."))

        pager.currentItem = 1   // a swipe to the next question
        AppRun.settle(1000)
        tap(page(), "Remove")
        val saved = api("questions/favorites").getJSONObject("_data").getJSONArray("favorite_questions")
        assertEquals(listOf(1), (0 until saved.length()).map { saved.getJSONObject(it).getInt("question_id") })

        tap(details, "Back")
        val stats = AppRun.follow(details, 1) as SavedQuestionsAnalysis
        assertEquals(listOf("1", "0", "0", "1"), listOf(R.id.txtCorrect, R.id.txtWrong, R.id.txtSkipped, R.id.txtOutOfCorrectAnswer)
            .map { stats.findViewById<TextView>(it).text.toString() })
        assertTrue(AppRun.texts(stats.window.decorView).containsAll(listOf("Correct", "Wrong", "Skipped")))
        tap(stats, "Exit")
        assertTrue(details.isFinishing)
        shadowOf(list).receiveResult(Intent(list, SavedQuestionDetailsActivity::class.java), shadowOf(details).resultCode, null)
        AppRun.settle()
        assertNotNull(shown(list.window.decorView, "What is 12 × 12?"))
        assertEquals(null, shown(list.window.decorView, "25% of 80 is"))
    }

    /** The reported questions are listed newest first and a row opens its report. */
    @Test
    fun reportedQuestionsListedAndOpened() {
        val reported = drawer(home(kavya), "Reported Questions")
        val listed = AppRun.texts(reported.findViewById(R.id.rvReportedQuestions)).map { it.trim() }
        assertEquals(listOf("Find the odd one out: 3, 5, 9, 11", "25% of 80 is"),
            listed.filter { it == "Find the odd one out: 3, 5, 9, 11" || it == "25% of 80 is" })
        tap(reported, "25% of 80 is")
        val detail = AppRun.follow(reported, 1) as ReportDetailsActivity
        AppRun.settle(1000)
        assertTrue(AppRun.texts(detail.window.decorView).containsAll(listOf("Reason", "Wrong answer", "Description", "20 is right")))
    }

    /** The bell lists the exam's notifications; a package one opens the package, a video one the video, a quiz one the quiz. */
    @Test
    fun notificationOpensItsTarget() {
        val home = home(kavya)
        tap(home, "Notifications")
        val notifications = AppRun.follow(home, 1)
        tap(notifications, "New mock test")
        val packageScreen = shadowOf(notifications).nextStartedActivity
        assertEquals(PackageDetailsActivity::class.java.name, packageScreen.component!!.className)
        assertEquals("IBPS PO Mock Series", packageScreen.getStringExtra("package_name"))
        tap(notifications, "New video")
        val videoScreen = AppRun.follow(notifications, 1)
        assertTrue(videoScreen is VideoDetailsActivity)
        assertTrue(AppRun.texts(videoScreen.window.decorView).contains("Squares in seconds"))
        tap(notifications, "New quiz")
        val quiz = AppRun.follow(notifications, 1)
        assertTrue(quiz.javaClass.name, quiz is QuizActivity)
        assertEquals("arithmetic-warm-up", quiz.intent.getStringExtra("quiz_slug"))
    }

    /** A bad email is refused on the phone, also when leaving; the corrected profile, with a state, a city and a photo picked, is stored by the server. */
    @Test
    fun profileSavedAfterOneBadEmail() {
        val profile = drawer(home("98" + (10000000 + (Math.random() * 89999999).toInt())), "Profile") as ProfileActivity
        val root = profile.window.decorView
        AppRun.type(root, "Name", "Kiran Rao")
        AppRun.type(root, "Email", "kiran@mail")
        // Yes on leaving tries the save; the refused email keeps the screen open with its error.
        profile.onBackPressed()
        AppRun.settle(500)
        tapDialog("Yes")
        assertTrue(dialogTexts().contains(profile.getString(R.string.error_valid_email)))
        assertFalse(profile.isFinishing)
        ShadowDialog.getLatestDialog().dismiss()
        tap(profile, "Save")
        assertTrue(dialogTexts().contains(profile.getString(R.string.error_valid_email)))
        ShadowDialog.getLatestDialog().dismiss()
        AppRun.type(root, "kiran@mail", "kiran@mail.example")
        tap(profile, "State")
        tapDialog("Rajasthan")
        tap(profile, "City")
        tapDialog("Jaipur")
        // a photo from the gallery, once the storage and camera permissions are granted
        shadowOf(profile.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)
        tap(profile, "Profile photo")
        tapDialog("Gallery")
        val photo = File(profile.cacheDir, "kiran.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(profile).receiveResult(shadowOf(profile).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppRun.settle()
        assertFalse("the progress dialog stays after the photo", MyApplication.dialogProgress?.isShowing == true)
        tap(profile, "Save")
        val me = api("user").getJSONObject("_data")
        assertEquals(listOf("Kiran Rao", "kiran@mail.example", "Jaipur", "Rajasthan"),
            listOf(me.getString("name"), me.getString("email"), me.getJSONObject("city").getString("name"), me.getJSONObject("state").getString("name")))
        assertTrue(me.getString("image").matches(Regex("user-\\d+-\\w+\\.jpg")))
    }

    /** A member whose number is not verified changes it; one wrong code is refused, the right one verifies it. */
    @Test
    fun mobileNumberVerifiedAfterOneWrongCode() {
        // The app signs members in only by an OTP to their number, which verifies it (the stand-in, as the
        // backend, sets mobile_number_verified_at); Meena's unverified number comes from a password sign-in
        // elsewhere, so her session is opened that way. The exam is chosen on the phone, as after any sign-in.
        val session = OkHttpClient().newCall(Request.Builder().url("https://lms.example/api/login").post(FormBody.Builder()
            .add("email_or_mobile_number", "meena@mail.example").add("password", "meena@123").build()).build()).execute()
            .use { JSONObject(it.body!!.string()).getJSONObject("_data") }
        SharePref.saveSharedPreferenceStringValue("access_token", session.getString("access_token"))
        SharePref.saveSharedPreferenceStringValue("selected_language", "en")
        SharePref.saveSharedPreferenceBooleanValue("is_intro_showed", false)
        val choice = AppRun.start()
        tap(choice, "Banking")
        tap(choice, "Continue")
        val profile = drawer(AppRun.follow(choice), "Profile") as ProfileActivity
        AppRun.type(profile.window.decorView, "9811100046", "9811199946")
        tap(profile, "Verify")
        val verify = AppRun.follow(profile, 1) as VerifyPinActivity
        val code = ShadowLog.getLogsForTag("FirebaseAuth").last().msg.takeLast(6)
        val pin = verify.findViewById<EditText>(R.id.pinView)
        assertTrue(AppRun.seen(pin))
        pin.setText(if (code == "000000") "111111" else "000000")
        tap(verify, "Verify and Proceed")
        assertEquals("Phone verification failed", ShadowToast.getTextOfLatestToast())
        pin.setText(code)
        tap(verify, "Verify and Proceed")
        val me = api("user").getJSONObject("_data")
        assertEquals("9811199946", me.getString("mobile_number"))
        assertFalse(me.isNull("mobile_number_verified_at"))
    }
}
