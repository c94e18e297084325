package com.garnetia.activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.chaos.view.PinView
import com.garnetia.AppRun
import com.garnetia.activities.PackagesJobsTest.Companion.api
import com.garnetia.activities.PackagesJobsTest.Companion.rows
import com.garnetia.app.R
import com.garnetia.appIntro.AppIntroActivity
import com.garnetia.models.UserModel
import com.garnetia.utils.MyConfigManager
import com.garnetia.utils.SharePref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIn

/** The start and login jobs (J02–J08) from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartLoginJobsTest {
    /** J02: Next walks the four intro pages; after the last the intro is marked seen and the language screen opens. */
    @Test
    fun introPagesLeadToLanguage() {
        val intro = AppRun.start() as AppIntroActivity
        val next = intro.findViewById<View>(R.id.imgNext)
        repeat(3) { next.performClick() }
        assertEquals(3, intro.findViewById<ViewPager>(R.id.viewPagerAppIntro).currentItem)
        next.performClick()
        assertFalse(SharePref.getSharedPreferennceBooleanValue("is_intro_showed"))
        assertTrue(AppRun.follow(intro, 1) is SelectLanguageActivity)
    }

    /** J03: the language chosen on a first run is stored and the login screen speaks it. */
    @Test
    fun chosenLanguageIsStoredAndUsed() {
        val intro = AppRun.start() as AppIntroActivity
        intro.findViewById<View>(R.id.skipBtnIntro).performClick()
        val language = AppRun.follow(intro, 1) as SelectLanguageActivity
        language.findViewById<View>(R.id.imgHindiSelection).performClick()
        language.findViewById<View>(R.id.txtContinue).performClick()
        val login = AppRun.follow(language, 1) as LoginRegisterActivity
        assertEquals("hi", SharePref.getSharePreferenceStringValue("selected_language"))
        assertEquals("आपका फ़ोन", login.findViewById<TextView>(R.id.titleTv).text.toString())
    }

    /** J04: a new number logs in with the code sent by SMS, after one wrong code, and goes on to choose exams as a member. */
    @Test
    fun otpLoginAfterOneWrongCode() {
        val mobile = "95" + (10000000 + (Math.random() * 89999999).toInt())
        val login = login()
        login.findViewById<EditText>(R.id.phoneNumEt).setText(mobile)
        login.findViewById<View>(R.id.nextBtn).performClick()
        AppRun.settle()
        val code = sms(mobile)
        val pin = login.findViewById<PinView>(R.id.otpView)
        pin.setText(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        login.findViewById<View>(R.id.nextBtn).performClick()
        AppRun.settle()
        assertEquals("The OTP is invalid.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.errorMessage).text.toString())
        pin.setText(code)
        login.findViewById<View>(R.id.nextBtn).performClick()
        AppRun.settle()
        assertTrue(AppRun.follow(login, 1) is ShowCategoryActivity)
        val later = generateSequence { shadowOf(login).nextStartedActivity?.component?.className }.toList()
        assertFalse("exam selection opened twice", later.contains(ShowCategoryActivity::class.java.name))
        assertEquals(mobile, SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER))
        assertFalse(MyConfigManager.isGuestUser())
    }

    /** J05: Skip signs the device in as a guest and opens exam selection. */
    @Test
    fun guestSkipsLogin() {
        val login = login()
        login.findViewById<View>(R.id.skipBtn).performClick()
        AppRun.settle()
        assertTrue(AppRun.follow(login, 1) is ShowCategoryActivity)
        assertTrue(MyConfigManager.isGuestUser())
        assertEquals("Guest", api("user").getJSONObject("_data").getString("name"))
    }

    /** J06: a signed-in user without exams finds one by search, chooses it, and it is stored for the user and on the device. */
    @Test
    fun examsChosenAreStored() {
        AppRun.signIn("95" + (10000000 + (Math.random() * 89999999).toInt()))
        val exams = AppRun.start() as ShowCategoryActivity
        exams.findViewById<EditText>(R.id.searchBar).setText("rail")
        rows(exams.findViewById(R.id.rvExamsList)).single().performClick()
        exams.findViewById<View>(R.id.txtCategoryNext).performClick()
        AppRun.settle()
        assertTrue(AppRun.follow(exams, 1) is HomeActivity)
        assertEquals("Railways", api("user/categories").getJSONObject("_data").getJSONArray("categories").getJSONObject(0).getString("name"))
        assertTrue(SharePref.getSharePreferenceStringValue("over_flow_menu").contains("\"name\":\"Railways\""))
    }

    /** J07: from the change-password screen a forgotten password is reset with the code sent, which ends the session. */
    @Test
    fun forgottenPasswordIsReset() {
        val update = changePassword(HomeJobsTest.member("9876500022"))
        update.findViewById<View>(R.id.txtForgotPassword).performClick()
        val forgot = AppRun.follow(update, 1) as ForgotPasswordActivity
        forgot.findViewById<EditText>(R.id.etfpEmail).setText("meera@mail.example")
        forgot.findViewById<View>(R.id.txtResetPassword).performClick()
        AppRun.settle()
        val verify = AppRun.follow(forgot, 1) as VerifyPinActivity
        verify.findViewById<PinView>(R.id.pinView).setText(sms("9876500022"))
        verify.findViewById<View>(R.id.txtVerifyPin).performClick()
        AppRun.settle()
        val reset = AppRun.follow(verify, 1) as UpdatePasswordActivity
        reset.findViewById<EditText>(R.id.etNewPassword).setText("garden42")
        reset.findViewById<EditText>(R.id.etConfirmPassword).setText("garden42")
        reset.findViewById<View>(R.id.txtUpdatePassword).performClick()
        AppRun.settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Your password has been reset.", dialog.findViewById<TextView>(R.id.successMessage).text.toString())
        dialog.findViewById<View>(R.id.successButton).performClick()
        assertTrue(AppRun.follow(reset, 1) is LoginRegisterActivity)
        assertEquals("", SharePref.getSharePreferenceStringValue("access_token"))
    }

    /** J08: a member changes the password; a confirmation that differs is refused first. */
    @Test
    fun passwordIsChanged() {
        val update = changePassword(HomeJobsTest.member("95" + (10000000 + (Math.random() * 89999999).toInt())))
        update.findViewById<EditText>(R.id.etOldPassword).setText("first11")
        update.findViewById<EditText>(R.id.etNewPassword).setText("second22")
        update.findViewById<EditText>(R.id.etConfirmPassword).setText("second23")
        update.findViewById<View>(R.id.txtUpdatePassword).performClick()
        assertEquals(update.getString(com.garnetia.R.string.error_password_match),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.errorMessage).text.toString())
        update.findViewById<EditText>(R.id.etConfirmPassword).setText("second22")
        update.findViewById<View>(R.id.txtUpdatePassword).performClick()
        AppRun.settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Your password has been changed.", dialog.findViewById<TextView>(R.id.successMessage).text.toString())
        dialog.findViewById<View>(R.id.successButton).performClick()
        assertTrue(update.isFinishing)
    }

    companion object {
        /** A launch with the language chosen and the intro seen, which opens the login screen. */
        fun login(): LoginRegisterActivity {
            SharePref.saveSharedPreferenceStringValue("selected_language", "en")
            SharePref.saveSharedPreferenceBooleanValue("is_intro_showed", false)
            return AppRun.start(hops = 1) as LoginRegisterActivity
        }

        /** The code in the last SMS the stand-in sent to the number. */
        fun sms(mobile: String) = StandIn.logFile().readLines().last { it.startsWith("SMS to $mobile: ") }.replace(Regex(".*: (\\d+) .*"), "$1")

        /** Drawer → settings → change password. */
        fun changePassword(home: HomeActivity): UpdatePasswordActivity {
            home.findViewById<View>(R.id.linSettings).performClick()
            val settings = AppRun.follow(home, 1)
            settings.findViewById<View>(R.id.linChangePasswordLayout).performClick()
            return AppRun.follow(settings, 1) as UpdatePasswordActivity
        }
    }
}
