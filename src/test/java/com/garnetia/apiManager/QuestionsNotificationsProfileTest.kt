package com.garnetia.apiManager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garnetia.AppRun
import com.garnetia.activities.BookmarksActivity
import com.garnetia.activities.JobsBookmarksTest.Companion.texts
import com.garnetia.activities.PackageDetailsActivity
import com.garnetia.activities.PackagesJobsTest.Companion.api
import com.garnetia.AppRun.home
import com.garnetia.activities.PackagesJobsTest.Companion.rows
import com.garnetia.activities.ProfileActivity
import com.garnetia.activities.ReportDetailsActivity
import com.garnetia.activities.SavedQuestionActivity
import com.garnetia.activities.SavedQuestionDetailsActivity
import com.garnetia.activities.SavedQuestionsAnalysis
import com.garnetia.activities.VerifyPinActivity
import com.garnetia.activities.VideoDetailsActivity
import com.garnetia.adapters.BookmarkViewPagerAdapter
import com.garnetia.app.R
import com.garnetia.utils.SharePref
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * Bookmarks (J40), saved questions (J41), reported questions (J42), notifications (J43), the
 * profile (J45) and a mobile number verified by OTP (J46), each run from the launcher against the
 * backend stand-in. Kavya (seed member 3) has bookmarks, saved and reported questions; Meena (4)
 * has a number that is not verified.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionsNotificationsProfileTest {
    private val kavya = "9811100040"

    /** Opens a row of home's drawer and returns the screen it starts. */
    private fun drawer(home: Activity, row: Int): Activity {
        home.findViewById<View>(row)!!.performClick()
        AppRun.settle()
        return AppRun.follow(home, 1)
    }

    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** J40: each tab lists its bookmarks; removing one drops it from the tab and from the server. */
    @Test
    fun bookmarksListedAndRemovedPerTab() {
        val bookmarks = drawer(home(kavya), R.id.linBookMark) as BookmarksActivity
        val pager = bookmarks.findViewById<ViewPager>(R.id.viewPagerBookmark)
        val titles = listOf(R.id.txtJobTitle, R.id.txtTitleVideo, R.id.txtQuizName)
        val remove = listOf(R.id.imgBookmarkJobs, R.id.imgBookmark, R.id.relBookmarkQuiz)
        val shown = (0..2).map { tab ->
            pager.currentItem = tab
            AppRun.settle(1000)
            val list = (pager.adapter as BookmarkViewPagerAdapter).getItem(tab).requireView().findViewById<RecyclerView>(R.id.rvBookmark)
            val before = rows(list).map { it.findViewById<TextView>(titles[tab]).text.toString() }
            rows(list)[0].findViewById<View>(remove[tab]).performClick()
            AppRun.settle(1000)
            before to rows(list).map { it.findViewById<TextView>(titles[tab]).text.toString() }
        }
        assertEquals(listOf("Jobs", "Videos", "Quiz"), (0..2).map { pager.adapter!!.getPageTitle(it).toString() })
        assertEquals(listOf(listOf("IBPS PO recruitment notice") to listOf(),
            listOf("Squares in seconds", "Percentages made easy") to listOf("Percentages made easy"),
            listOf("Arithmetic warm-up", "Reasoning starter") to listOf("Reasoning starter")), shown)
        val left = api("bookmarks").getJSONObject("_data").getJSONArray("bookmarks")
        assertEquals(listOf(3, 5), (0 until left.length()).map { left.getJSONObject(it).getInt("id") })
    }

    /**
     * J41: a saved question is opened, answered and reported, another is removed; leaving opens the
     * stats of what was answered, and Exit brings back the list without the removed one.
     */
    @Test
    fun savedQuestionAnsweredReportedRemovedAndCounted() {
        val list = drawer(home("9811100041"), R.id.linFavouriteQuestions) as SavedQuestionActivity
        assertEquals(listOf("What is 12 × 12?", "25% of 80 is"), rows(list.findViewById(R.id.rvSavedQuestion))
            .map { it.findViewById<TextView>(R.id.txtSavedQuestion).text.toString() })
        rows(list.findViewById(R.id.rvSavedQuestion))[0].findViewById<View>(R.id.linSavedQuestionParent).performClick()
        val details = AppRun.follow(list, 1) as SavedQuestionDetailsActivity
        val pager = details.findViewById<ViewPager>(R.id.savedQuestionsViewPager)
        fun page() = details.viewPagerAdapter.getItem(pager.currentItem).requireView()
        rows(page().findViewById(R.id.rvOptions))[1].findViewById<View>(R.id.linOptionsParent).performClick()   // 144, the right one
        AppRun.settle(1000)
        assertEquals(View.VISIBLE, page().findViewById<View>(R.id.explainationLayoutSaved).visibility)

        page().findViewById<View>(R.id.imgReportQuestSaved).performClick()
        AppRun.settle(1000)
        val report = ShadowDialog.getLatestDialog()
        rows(report.findViewById(R.id.reportRecyclerView))[1].findViewById<View>(R.id.relReportParent).performClick()
        report.findViewById<View>(R.id.submittextView).performClick()
        assertEquals("Please type some message", ShadowToast.getTextOfLatestToast())
        report.findViewById<EditText>(R.id.othersEditText).setText("144 is not listed")
        report.findViewById<View>(R.id.submittextView).performClick()
        AppRun.settle()
        assertTrue(dialogTexts().contains("Question reported successfully."))

        pager.currentItem = 1
        AppRun.settle(1000)
        page().findViewById<View>(R.id.imgSaveQuestion).performClick()
        AppRun.settle()
        val saved = api("questions/favorites").getJSONObject("_data").getJSONArray("favorite_questions")
        assertEquals(listOf(1), (0 until saved.length()).map { saved.getJSONObject(it).getInt("question_id") })

        details.findViewById<View>(R.id.linBackButton).performClick()
        AppRun.settle()
        val stats = AppRun.follow(details, 1) as SavedQuestionsAnalysis
        assertEquals(listOf("1", "0", "0", "1"), listOf(R.id.txtCorrect, R.id.txtWrong, R.id.txtSkipped, R.id.txtOutOfCorrectAnswer)
            .map { stats.findViewById<TextView>(it).text.toString() })
        stats.findViewById<View>(R.id.exitTextViewSaved).performClick()
        assertTrue(details.isFinishing)
        shadowOf(list).receiveResult(Intent(list, SavedQuestionDetailsActivity::class.java), shadowOf(details).resultCode, null)
        AppRun.settle()
        assertEquals(listOf("What is 12 × 12?"), rows(list.findViewById(R.id.rvSavedQuestion))
            .map { it.findViewById<TextView>(R.id.txtSavedQuestion).text.toString() })
    }

    /** J42: the reported questions are listed newest first and a row opens its report. */
    @Test
    fun reportedQuestionsListedAndOpened() {
        val reported = drawer(home(kavya), R.id.linReportedQuestions)
        val listed = rows(reported.findViewById(R.id.rvReportedQuestions))
        assertEquals(listOf("Find the odd one out: 3, 5, 9, 11", "25% of 80 is"),
            listed.map { it.findViewById<TextView>(R.id.txtReportedQuestion).text.toString().trim() }.take(2))
        listed[1].findViewById<View>(R.id.linReportedQuestionParent).performClick()
        val detail = AppRun.follow(reported, 1) as ReportDetailsActivity
        AppRun.settle(1000)
        assertEquals(listOf("Wrong answer", "20 is right"), listOf(R.id.txtComments, R.id.txtDescription)
            .map { detail.findViewById<TextView>(it).text.toString() })
    }

    /** J43: the bell lists the exam's notifications; a package one opens the package, a video one the video. */
    @Test
    fun notificationOpensItsTarget() {
        val home = home(kavya)
        shadowOf(home).optionsMenu.findItem(R.id.notificationMenu).actionView!!.findViewById<View>(R.id.notificationBtn).performClick()
        val notifications = AppRun.follow(home, 1)
        val listed = rows(notifications.findViewById(R.id.notificationRecyclerView))
        val titles = listed.map { texts(it) }
        val video = titles.indexOfFirst { it.contains("New video") }
        val pack = titles.indexOfFirst { it.contains("New mock test") }
        listed[pack].findViewById<View>(R.id.relNotificationParent).performClick()
        val packageScreen = shadowOf(notifications).nextStartedActivity
        assertEquals(PackageDetailsActivity::class.java.name, packageScreen.component!!.className)
        assertEquals("IBPS PO Mock Series", packageScreen.getStringExtra("package_name"))
        listed[video].findViewById<View>(R.id.relNotificationParent).performClick()
        val videoScreen = AppRun.follow(notifications, 1)
        assertTrue(videoScreen is VideoDetailsActivity)
        assertTrue(texts(videoScreen.window.decorView).contains("Squares in seconds"))
    }

    /** J45: a bad email is refused on the phone; the corrected profile, with a state and city picked, is stored by the server. */
    @Test
    fun profileSavedAfterOneBadEmail() {
        val profile = drawer(home("98" + (10000000 + (Math.random() * 89999999).toInt())), R.id.relProfileLayout) as ProfileActivity
        profile.findViewById<EditText>(R.id.etNamProfile).setText("Kiran Rao")
        profile.findViewById<EditText>(R.id.etEmailProfile).setText("kiran@mail")
        shadowOf(profile).clickMenuItem(R.id.saveMenu)
        assertTrue(dialogTexts().contains(profile.getString(R.string.error_valid_email)))
        profile.findViewById<EditText>(R.id.etEmailProfile).setText("kiran@mail.example")
        for (place in listOf(R.id.linStateProfile, R.id.linCityProfile)) {
            profile.findViewById<View>(place).performClick()
            rows(ShadowDialog.getLatestDialog().findViewById(R.id.locationRecyclerView))[0].findViewById<View>(R.id.txtLocation).performClick()
            AppRun.settle(1000)
        }
        shadowOf(profile).clickMenuItem(R.id.saveMenu)
        AppRun.settle()
        val me = api("user").getJSONObject("_data")
        assertEquals(listOf("Kiran Rao", "kiran@mail.example", profile.findViewById<TextView>(R.id.txtCityProfile).text.toString()),
            listOf(me.getString("name"), me.getString("email"), me.getJSONObject("city").getString("name")))
    }

    /** J46: a member whose number is not verified changes it; one wrong code is refused, the right one verifies it. */
    @Test
    fun mobileNumberVerifiedAfterOneWrongCode() {
        val session = OkHttpClient().newCall(Request.Builder().url("https://lms.example/api/login").post(FormBody.Builder()
            .add("email_or_mobile_number", "meena@mail.example").add("password", "meena@123").build()).build()).execute()
            .use { JSONObject(it.body!!.string()).getJSONObject("_data") }
        SharePref.saveSharedPreferenceStringValue("access_token", session.getString("access_token"))
        SharePref.saveSharedPreferenceStringValue("selected_language", "en")
        SharePref.saveSharedPreferenceBooleanValue("is_intro_showed", false)
        // Meena chose her exam (Banking) before.
        SharePref.saveSharedPreferenceStringValue("over_flow_menu", """[{"id":1,"name":"Banking","slug":"banking","clickable":true,"selected":true,"categoryHindi":"","subCateList":[],"subCatStr":"","image":""}]""")
        val home = AppRun.start()
        val profile = drawer(home, R.id.relProfileLayout) as ProfileActivity
        val mobile = profile.findViewById<EditText>(R.id.etMobileProfile)
        assertTrue(mobile.isEnabled)
        mobile.setText("9811199946")
        profile.findViewById<View>(R.id.txtVerifyButton).performClick()
        AppRun.settle()
        val verify = AppRun.follow(profile, 1) as VerifyPinActivity
        val code = ShadowLog.getLogsForTag("FirebaseAuth").last().msg.takeLast(6)
        verify.findViewById<EditText>(R.id.pinView).setText(if (code == "000000") "111111" else "000000")
        verify.findViewById<View>(R.id.txtVerifyPin).performClick()
        AppRun.settle()
        assertEquals("Phone verification failed", ShadowToast.getTextOfLatestToast())
        verify.findViewById<EditText>(R.id.pinView).setText(code)
        verify.findViewById<View>(R.id.txtVerifyPin).performClick()
        AppRun.settle()
        val me = api("user").getJSONObject("_data")
        assertEquals("9811199946", me.getString("mobile_number"))
        assertFalse(me.isNull("mobile_number_verified_at"))
    }
}
