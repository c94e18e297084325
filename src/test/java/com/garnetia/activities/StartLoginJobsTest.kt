package com.garnetia.activities

import android.app.Activity
import android.view.MotionEvent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.chaos.view.PinView
import com.garnetia.AppRun
import com.garnetia.AppRun.tap
import com.garnetia.AppRun.tapDialog
import com.garnetia.activities.PackagesJobsTest.Companion.api
import com.garnetia.app.R
import com.garnetia.appIntro.AppIntroActivity
import com.garnetia.models.UserModel
import com.garnetia.utils.MyConfigManager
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

/** The start and login flows from the launcher, tapped by the words the screens show, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartLoginJobsTest {
    /** Next walks the four intro pages; after the last the intro is marked seen and the language screen opens. */
    @Test
    fun introPagesLeadToLanguage() {
        val intro = AppRun.start() as AppIntroActivity
        val next = intro.getString(R.string.next)
        repeat(3) { tap(intro, next) }
        assertEquals(3, intro.findViewById<ViewPager>(R.id.viewPagerAppIntro).currentItem)
        tap(intro, next)
        assertFalse(SharePref.getSharedPreferennceBooleanValue("is_intro_showed"))
        assertTrue(AppRun.follow(intro, 1) is SelectLanguageActivity)
    }

    /** The language chosen on a first run, by the word each choice shows, is stored and the login screen speaks it. */
    @Test
    fun chosenLanguageIsStoredAndUsed() {
        val intro = AppRun.start() as AppIntroActivity
        tap(intro, intro.getString(R.string.skip))
        val language = AppRun.follow(intro, 1) as SelectLanguageActivity
        touch(language, "हिंदी")
        touch(language, "English")
        assertEquals("en", SharePref.getSharePreferenceStringValue("selected_language"))
        touch(language, "हिंदी")
        tap(language, "जारी रखें")
        val login = AppRun.follow(language, 1) as LoginRegisterActivity
        assertEquals("hi", SharePref.getSharePreferenceStringValue("selected_language"))
        assertEquals("आपका फ़ोन", login.findViewById<TextView>(R.id.titleTv).text.toString())
    }

    /** A new number logs in with the code sent by SMS, after one wrong code, and goes on to choose exams as a member. */
    @Test
    fun otpLoginAfterOneWrongCode() {
        val mobile = "95" + (10000000 + (Math.random() * 89999999).toInt())
        val login = login()
        AppRun.type(login.window.decorView, "Mobile number", mobile)
        tap(login, "Next")
        val code = AppRun.sms(mobile)
        val pin = login.findViewById<PinView>(R.id.otpView)
        pin.setText(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        tap(login, "Verify and Proceed")
        assertEquals("The OTP is invalid.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.errorMessage).text.toString())
        tapDialog("OK")
        pin.setText(code)
        tap(login, "Verify and Proceed")
        assertTrue(AppRun.follow(login, 1) is ShowCategoryActivity)
        val later = generateSequence { shadowOf(login).nextStartedActivity?.component?.className }.toList()
        assertFalse("exam selection opened twice", later.contains(ShowCategoryActivity::class.java.name))
        assertEquals(mobile, SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER))
        assertFalse(MyConfigManager.isGuestUser())
    }

    /** Skip signs the device in as a guest, closes the login screen and, through exam selection, reaches home as a guest. */
    @Test
    fun guestSkipsLogin() {
        val login = login()
        tap(login, "Skip")
        val exams = AppRun.follow(login, 1) as ShowCategoryActivity
        assertTrue("the login screen stays open under the app", login.isFinishing)
        tap(exams, "Banking")
        tap(exams, "Continue")
        val home = AppRun.follow(exams, 1) as HomeActivity
        assertTrue(MyConfigManager.isGuestUser())
        assertNotNull(AppRun.shown(AppRun.openDrawer(home), "Guest"))
        assertEquals("Guest", api("user").getJSONObject("_data").getString("name"))
    }

    /** A signed-in user without exams finds one by search, chooses it, and it is stored for the user and on the device. */
    @Test
    fun examsChosenAreStored() {
        val exams = AppRun.signIn("95" + (10000000 + (Math.random() * 89999999).toInt())) as ShowCategoryActivity
        AppRun.type(exams.window.decorView, "Select Exam", "rail")
        AppRun.settle(500)
        assertEquals(null, AppRun.shown(exams.window.decorView, "Banking"))
        tap(exams, "Railways")
        tap(exams, "Continue")
        assertTrue(AppRun.follow(exams, 1) is HomeActivity)
        assertEquals("Railways", api("user/categories").getJSONObject("_data").getJSONArray("categories").getJSONObject(0).getString("name"))
        assertTrue(SharePref.getSharePreferenceStringValue("over_flow_menu").contains("\"name\":\"Railways\""))
    }

    /** From the change-password screen a forgotten password is reset with the code sent, which ends the session. */
    @Test
    fun forgottenPasswordIsReset() {
        val update = changePassword(AppRun.home("9876500022"))
        tap(update, "Forgot Password")
        val forgot = AppRun.follow(update, 1) as ForgotPasswordActivity
        AppRun.type(forgot.window.decorView, "Email", "meera@mail.example")
        tap(forgot, "Reset Password")
        val verify = AppRun.follow(forgot, 1) as VerifyPinActivity
        verify.findViewById<PinView>(R.id.pinView).setText(AppRun.sms("9876500022"))
        tap(verify, "Verify and Proceed")
        val reset = AppRun.follow(verify, 1) as UpdatePasswordActivity
        AppRun.type(reset.window.decorView, "New Password", "garden42")
        AppRun.type(reset.window.decorView, "Confirm Password", "garden42")
        press(reset, "Reset Password")
        assertEquals("Your password has been reset.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.successMessage).text.toString())
        tapDialog("OK")
        assertTrue(AppRun.follow(reset, 1) is LoginRegisterActivity)
        assertEquals("", SharePref.getSharePreferenceStringValue("access_token"))
    }

    /** A member changes the password; a confirmation that differs is refused first. */
    @Test
    fun passwordIsChanged() {
        val update = changePassword(AppRun.home("95" + (10000000 + (Math.random() * 89999999).toInt())))
        val screen = update.window.decorView
        AppRun.type(screen, "Old Password", "first11")
        AppRun.type(screen, "New Password", "second22")
        AppRun.type(screen, "Confirm Password", "second23")
        tap(update, "Change Password")
        assertEquals(update.getString(com.garnetia.R.string.error_password_match),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.errorMessage).text.toString())
        tapDialog("OK")
        AppRun.type(screen, "second23", "second22")
        tap(update, "Change Password")
        assertEquals("Your password has been changed.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.successMessage).text.toString())
        tapDialog("OK")
        assertTrue(update.isFinishing)
    }

    companion object {
        /** The launcher's first run: Skip on the intro and Continue on the language screen open the login screen. */
        fun login(): LoginRegisterActivity {
            val intro = AppRun.start() as AppIntroActivity
            tap(intro, intro.getString(R.string.skip))
            val language = AppRun.follow(intro, 1)
            tap(language, "Continue")
            val login = AppRun.follow(language, 1) as LoginRegisterActivity
            // The phone-number hint picker it opens closes at once without a hint (the user dismisses it).
            shadowOf(login).nextStartedActivity
            return login
        }

        /** A finger on [word] where the screen shows it as a text: the word takes no tap, so the touch goes on to the control under it. */
        fun touch(activity: Activity, word: String) {
            val view = AppRun.shown(activity.window.decorView, word) as TextView
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                activity.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
            AppRun.settle()
        }

        /** Taps the control that shows [text] where the screen's title shows the same word. */
        fun press(activity: Activity, text: String) {
            fun all(v: android.view.View): List<android.view.View> =
                listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
            all(activity.window.decorView).single { AppRun.seen(it) && it.hasOnClickListeners() && (it as? TextView)?.text?.toString() == text }.performClick()
            AppRun.settle()
        }

        /** Drawer → Settings → Change Password. */
        fun changePassword(home: HomeActivity): UpdatePasswordActivity {
            tap(AppRun.openDrawer(home), "Settings")
            val settings: Activity = AppRun.follow(home, 1)
            assertTrue(settings is SettingsActivity)
            tap(settings, "Change Password")
            return AppRun.follow(settings, 1) as UpdatePasswordActivity
        }
    }
}
