package com.garnetia.activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import com.garnetia.AppRun
import com.garnetia.AppRun.tap
import com.garnetia.AppRun.tapDialog
import com.garnetia.activities.PackagesJobsTest.Companion.rows
import com.garnetia.AppRun.openDrawer
import com.garnetia.app.R
import com.garnetia.app.databinding.RowItemPopularCoursesBinding
import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.fragments.PrivacyPolicy.TermsAndConditionsFragment
import com.garnetia.utils.SharePref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home shell from the launcher, tapped by the words shown, against the backend stand-in; the dashboard is in DashboardTest. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /** The Tests tab and back, the drawer with the member's name and exam, and the bell with the exam's notification count. */
    @Test
    fun tabsDrawerAndBell() {
        val home = AppRun.home("9876500021")
        tap(home, "Tests")
        assertTrue(home.supportFragmentManager.findFragmentByTag("test_fragment")!!.isVisible)
        home.onBackPressed()
        AppRun.settle(500)
        assertTrue(home.supportFragmentManager.findFragmentByTag("home_fragment")!!.isVisible)
        val drawer = openDrawer(home)
        assertNotNull(AppRun.shown(drawer, "Kiran Rao"))
        assertNotNull(AppRun.shown(drawer, "Banking"))
        tap(home.findViewById<View>(R.id.toolbar), "3")
        assertTrue(AppRun.follow(home, 1) is NotificationActivity)
    }

    /** A member of two exams switches from Banking to Railways in the toolbar's exam menu: the choice is stored, and the drawer and dashboard follow it; the menu outlives a turn of the phone. */
    @Test
    fun examSwitch() {
        val exams = AppRun.signIn("93" + (10000000 + (Math.random() * 89999999).toInt()))
        tap(exams, "Banking")
        tap(exams, "Railways")
        tap(exams, "Continue")
        val home = AppRun.follow(exams, 1) as HomeActivity
        val dashboard = home.supportFragmentManager.findFragmentByTag("home_fragment") as HomeFragment
        assertEquals(3, rows(dashboard.binding.rvTestSeries).size)
        tap(home.findViewById<View>(R.id.toolbar), "Banking")
        tapDialog("Railways")
        assertEquals(4, SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId"))
        assertNotNull(AppRun.shown(openDrawer(home), "Railways"))
        assertEquals(View.GONE, dashboard.binding.relTestSeries.visibility)
        // The exam menu open while the phone is turned comes back with the screen.
        tap(home.findViewById<View>(R.id.toolbar), "Railways")
        home.recreate()
        AppRun.settle()
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && AppRun.shown(it.window!!.decorView, "Select Exam") != null })
    }

    /** A test-series link opens that package's papers. */
    @Test
    fun deepLinkOpensThePackage() {
        AppRun.home("93" + (10000000 + (Math.random() * 89999999).toInt()), "Banking")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://garnetia.example/test-series/ibps-po-mock-series"))
            .setClassName(AppRun.context, HomeActivity::class.java.name)
        val papers = AppRun.start(link, hops = 1)
        assertTrue(papers.javaClass.name, papers is PackageDetailsActivity)
        assertEquals(1, papers.intent.getIntExtra("package_id", 0))
        assertEquals("ibps-po", papers.intent.getStringExtra("category_slug"))
    }

    /**
     * Hindi chosen in the drawer is stored and restarts home, whose dashboard then shows Hindi titles; then back to English.
     * The Dark Theme switch restarts home dark, its texts light; switched off, light again with dark texts.
     */
    @Test
    fun languageFromDrawer() {
        val home = AppRun.home("9876500021")
        tap(openDrawer(home), "Language")
        tap(home.drawerFragment.powerMenu!!.menuListView, "Hindi")
        val hindi = AppRun.follow(home, 1) as HomeActivity
        assertEquals("hi", SharePref.getSharePreferenceStringValue("selected_language"))
        val dashboard = hindi.supportFragmentManager.findFragmentByTag("home_fragment") as HomeFragment
        assertEquals(listOf("क्वांट क्रैश कोर्स", "रीज़निंग स्टार्टर"), rows(dashboard.binding.rvPopularCourses)
            .map { DataBindingUtil.getBinding<RowItemPopularCoursesBinding>(it)!!.txtPopularCourse.text.toString() })
        tap(openDrawer(hindi), hindi.getString(com.garnetia.R.string.language))
        tap(hindi.drawerFragment.powerMenu!!.menuListView, hindi.getString(com.garnetia.R.string.english))
        val english = AppRun.follow(hindi, 1) as HomeActivity
        assertEquals("en", SharePref.getSharePreferenceStringValue("selected_language"))
        tap(openDrawer(english), "Dark Theme")
        val dark = AppRun.follow(english, 1) as HomeActivity
        assertEquals(listOf(false, true, true, true), light(dark))
        tap(openDrawer(dark), "Dark Theme")
        assertEquals(listOf(true, false, false, false), light(AppRun.follow(dark, 1) as HomeActivity))
    }

    /** Facebook opens the configured link; About Us and the policy pages show the texts the configuration gave. */
    @Test
    fun pagesAndLinks() {
        val home = AppRun.home("93" + (10000000 + (Math.random() * 89999999).toInt()), "Banking")
        tap(openDrawer(home), "Facebook")
        assertEquals("https://facebook.example/garnetia", shadowOf(home).nextStartedActivity.dataString)
        tap(openDrawer(home), "About Us")
        val about = AppRun.follow(home, 1) as AboutUsActivity
        assertEquals("<p>Garnetia prepares you for bank and railway exams.</p>",
            shadowOf(about.findViewById<WebView>(R.id.webViewAboutUs)).lastLoadDataWithBaseURL.data)
        tap(openDrawer(home), "Privacy Policy")
        val policy = AppRun.follow(home, 1) as PrivacyPolicyActivity
        val terms = policy.supportFragmentManager.fragments.associate {
            (it is TermsAndConditionsFragment) to shadowOf(it.requireView().findViewById<WebView>(R.id.webViewPrivacyPolicy)).lastLoadDataWithBaseURL.data }
        assertEquals("<p>Use the app for your own preparation only.</p>", terms[true])
        assertEquals("<p>Your number is used to sign you in and nothing else.</p>", terms[false])
    }

    /** A member who signed in by OTP and has no name yet (the drawer shows the number) logs out from the drawer: the session ends, the language stays, the intro shows again and login opens. */
    @Test
    fun logout() {
        val mobile = "93" + (10000000 + (Math.random() * 89999999).toInt())
        val home = AppRun.home(mobile)
        val drawer = openDrawer(home)
        assertNotNull(AppRun.shown(drawer, mobile))
        tap(drawer, "Logout")
        tapDialog("Yes")
        assertTrue(AppRun.follow(home, 1) is LoginRegisterActivity)
        assertEquals("", SharePref.getSharePreferenceStringValue("access_token"))
        assertEquals("en", SharePref.getSharePreferenceStringValue("selected_language"))
        assertFalse(SharePref.getSharedPreferennceBooleanValue("is_intro_showed"))
    }

    companion object {
        /** Whether Home's background, the toolbar's exam, a heading and a course price look light (luminance over one half). */
        fun light(home: HomeActivity) = (listOf((home.window.decorView.background as ColorDrawable).color) +
            listOf("Banking", "Popular Courses", "Rs.599").map { (AppRun.shown(home.window.decorView, it) as TextView).currentTextColor })
            .map { ColorUtils.calculateLuminance(it) > 0.5 }
    }
}
