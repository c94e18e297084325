package com.garnetia.activities

import android.view.ViewGroup
import android.widget.EditText
import com.garnetia.AppRun
import com.garnetia.AppRun.home
import com.garnetia.AppRun.tap
import com.garnetia.AppRun.tapDialog
import com.garnetia.app.R
import com.garnetia.dialogs.FeedbackDialog
import com.garnetia.utils.SharePref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Talk to us after a failed payment and feedback from the drawer's "Rate Us". */
@RunWith(RobolectricTestRunner::class)
class TalkToUsJobsTest {
    /** A paid package's payment fails (no gateway pays here); talk to us refuses a short name, then sends the enquiry. */
    @Test
    fun enquiryAfterFailedPaymentWithOneShortName() {
        val home = home("9811100040")
        tap(home, "Tests")
        tap(home, "IBPS PO Mock Series")
        val details = AppRun.follow(home, 1) as PackageDetailsActivity
        tap(details, "Buy Now")
        val payment = AppRun.follow(details, 1)
        tap(payment, "Paytm")
        tap(payment, "Proceed")
        val complete = AppRun.follow(payment, 1)
        tapDialog("Talk to us")
        val talk = AppRun.follow(complete, 1) as TalkToUsActivity
        val root = talk.window.decorView
        assertTrue(AppRun.texts(root).contains("9811100040"))
        talk.findViewById<EditText>(R.id.nameEt).text.clear()   // the member's name, cleared as a user does
        AppRun.type(root, "Name", "Al")
        tap(talk, "Submit")
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(talk.getString(R.string.error_three_char)))
        ShadowDialog.getLatestDialog().dismiss()
        AppRun.type(root, "Al", "Alok Rao")
        tap(talk, "Submit")
        assertEquals("Thank you, we will call you on 9811100040 soon.", ShadowToast.getTextOfLatestToast())
        assertTrue(talk.isFinishing && SharePref.getSharedPreferennceBooleanValue("is_talk_to_us_submitted"))
    }

    /** Rate Us opens the feedback question of the stars given (five: feedback[4]); without an answer it asks for one, then sends it. */
    @Test
    fun feedbackIsSubmitted() {
        val home = home("9812300051")
        tap(AppRun.openDrawer(home), "Rate Us")
        val dialog = ShadowDialog.getLatestDialog() as FeedbackDialog
        assertNotNull(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).background)   // its own, in the transparent window
        assertTrue(AppRun.texts(dialog.window!!.decorView).contains("How useful are the mock tests?"))
        AppRun.type(dialog.window!!.decorView, "Tell us more", "Good tests")
        tapDialog("Submit")
        assertEquals(dialog.context.getString(R.string.please_select_an_option), ShadowToast.getTextOfLatestToast())
        tapDialog("Very useful")
        tapDialog("Submit")
        assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast())
        assertTrue(SharePref.getSharedPreferennceBooleanValue("is_review_submitted"))
    }
}
