package com.garnetia.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.garnetia.AppRun
import com.garnetia.activities.PackagesJobsTest.Companion.rows
import com.garnetia.app.R
import com.garnetia.app.databinding.RowItemPopularCoursesBinding
import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.fragments.PrivacyPolicy.TermsAndConditionsFragment
import com.garnetia.models.UserModel
import com.garnetia.utils.SharePref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home shell's jobs (J09, J11–J15) from the launcher, against the backend stand-in; the dashboard (J10) is DashboardTest. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /** J09: the Test tab and back, the drawer with the member's name and exam, and the bell with the exam's notification count. */
    @Test
    fun tabsDrawerAndBell() {
        val home = member("9876500021")
        home.findViewById<View>(R.id.navigation_test).performClick()
        AppRun.settle(500)
        assertTrue(home.supportFragmentManager.findFragmentByTag("test_fragment")!!.isVisible)
        home.onBackPressed()
        AppRun.settle(500)
        assertTrue(home.supportFragmentManager.findFragmentByTag("home_fragment")!!.isVisible)
        assertEquals("Kiran Rao", home.findViewById<TextView>(R.id.txtUserName).text.toString())
        assertEquals("IBPS PO", home.findViewById<TextView>(R.id.txtDrawerExam).text.toString())
        assertEquals("2", home.notificationCountTv!!.text.toString())
        shadowOf(home).clickMenuItem(R.id.notificationMenu)
        assertTrue(AppRun.follow(home, 1) is NotificationActivity)
    }

    /** J11: the toolbar's exam menu switches to SBI Clerk: the choice is stored, and the drawer and dashboard follow it. */
    @Test
    fun examSwitch() {
        val home = member("93" + (10000000 + (Math.random() * 89999999).toInt()), "$IBPS,$SBI")
        val dashboard = home.supportFragmentManager.findFragmentByTag("home_fragment") as HomeFragment
        assertEquals(3, rows(dashboard.binding.rvTestSeries).size)
        home.findViewById<View>(R.id.spinnerTextView).performClick()
        AppRun.settle(500)
        val dialog = home.supportFragmentManager.findFragmentByTag("selectExam") as DialogFragment
        rows(dialog.requireView().findViewById(R.id.rvSelectExam))[1].performClick()
        AppRun.settle()
        assertEquals(3, SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId"))
        assertEquals("SBI Clerk", home.findViewById<TextView>(R.id.txtDrawerExam).text.toString())
        assertEquals(View.GONE, dashboard.binding.relTestSeries.visibility)
    }

    /** J12: a test-series link opens that package's papers. */
    @Test
    fun deepLinkOpensThePackage() {
        AppRun.signIn("93" + (10000000 + (Math.random() * 89999999).toInt()))
        SharePref.saveSharedPreferenceStringValue("over_flow_menu", "[$IBPS]")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://garnetia.example/test-series/ibps-po-mock-series"))
            .setClassName(AppRun.context, HomeActivity::class.java.name)
        val papers = AppRun.start(link, hops = 1)
        assertTrue(papers.javaClass.name, papers is PackageDetailsActivity)
        assertEquals(1, papers.intent.getIntExtra("package_id", 0))
        assertEquals("ibps-po", papers.intent.getStringExtra("category_slug"))
    }

    /** J13: Hindi chosen in the drawer is stored and restarts home, whose dashboard then shows Hindi titles; then back to English. */
    @Test
    fun languageFromDrawer() {
        val home = member("9876500021")
        home.findViewById<View>(R.id.linChangeLanguageOption).performClick()
        home.drawerFragment.powerMenu!!.menuListView.performItemClick(null, 1, 1)
        val hindi = AppRun.follow(home, 1) as HomeActivity
        assertEquals("hi", SharePref.getSharePreferenceStringValue("selected_language"))
        val dashboard = hindi.supportFragmentManager.findFragmentByTag("home_fragment") as HomeFragment
        assertEquals(listOf("क्वांट क्रैश कोर्स", "रीज़निंग स्टार्टर"), rows(dashboard.binding.rvPopularCourses)
            .map { DataBindingUtil.getBinding<RowItemPopularCoursesBinding>(it)!!.txtPopularCourse.text.toString() })
        hindi.findViewById<View>(R.id.linChangeLanguageOption).performClick()
        hindi.drawerFragment.powerMenu!!.menuListView.performItemClick(null, 0, 0)
        assertTrue(AppRun.follow(hindi, 1) is HomeActivity)
        assertEquals("en", SharePref.getSharePreferenceStringValue("selected_language"))
    }

    /** J14: the policy pages show the configured privacy and terms texts, and Facebook opens the configured link. */
    @Test
    fun pagesAndLinks() {
        val home = member("93" + (10000000 + (Math.random() * 89999999).toInt()))
        home.findViewById<View>(R.id.iconFacebook).performClick()
        assertEquals("https://facebook.example/garnetia", shadowOf(home).nextStartedActivity.dataString)
        home.findViewById<View>(R.id.txtPrivacyPolicy).performClick()
        val policy = AppRun.follow(home, 1) as PrivacyPolicyActivity
        policy.findViewById<ViewPager>(R.id.viewPager).apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        AppRun.settle(500)
        val terms = policy.supportFragmentManager.fragments.associate {
            (it is TermsAndConditionsFragment) to shadowOf(it.requireView().findViewById<WebView>(R.id.webViewPrivacyPolicy)).lastLoadData.data }
        assertEquals("<p>Use the app for your own preparation only.</p>", terms[true])
        assertEquals("<p>Your number is used to sign you in and nothing else.</p>", terms[false])
    }

    /** J15: logging out from the drawer ends the session, keeps the language, shows the intro again and opens login. */
    @Test
    fun logout() {
        val home = member("9876500021")
        home.findViewById<View>(R.id.linLogoutButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okTextView).performClick()
        AppRun.settle()
        assertTrue(AppRun.follow(home, 1) is LoginRegisterActivity)
        assertEquals("", SharePref.getSharePreferenceStringValue("access_token"))
        assertEquals("en", SharePref.getSharePreferenceStringValue("selected_language"))
        assertFalse(SharePref.getSharedPreferennceBooleanValue("is_intro_showed"))
    }

    companion object {
        const val IBPS = """{"id":2,"name":"IBPS PO","slug":"ibps-po","clickable":true,"selected":true,"categoryHindi":"","subCateList":[],"subCatStr":"","image":""}"""
        const val SBI = """{"id":3,"name":"SBI Clerk","slug":"sbi-clerk","clickable":false,"selected":true,"categoryHindi":"","subCateList":[],"subCatStr":"","image":""}"""

        /** A member signed in by OTP, with the mobile number the app keeps after its login and [exams] chosen, started at home. */
        fun member(mobile: String, exams: String = IBPS): HomeActivity {
            AppRun.signIn(mobile)
            SharePref.saveSharedPreferenceStringValue(UserModel.KEY_MOBILE_NUMBER, mobile)
            SharePref.saveSharedPreferenceStringValue("over_flow_menu", "[$exams]")
            val screen = AppRun.start()
            assertTrue(screen.javaClass.name, screen is HomeActivity)
            return screen as HomeActivity
        }
    }
}
