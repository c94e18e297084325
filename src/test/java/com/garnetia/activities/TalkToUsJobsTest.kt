package com.garnetia.activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garnetia.AppRun
import com.garnetia.activities.JobsBookmarksTest.Companion.texts
import com.garnetia.AppRun.home
import com.garnetia.activities.PackagesJobsTest.Companion.rows
import com.garnetia.app.R
import com.garnetia.dialogs.FeedbackDialog
import com.garnetia.utils.SharePref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Talk to us after a failed payment (J50) and feedback from the drawer's "rate us" (J51). */
@RunWith(RobolectricTestRunner::class)
class TalkToUsJobsTest {
    /** J50: a paid package's payment fails (no gateway pays here); talk to us refuses a short name, then sends the enquiry. */
    @Test
    fun enquiryAfterFailedPaymentWithOneShortName() {
        val home = home("9811100040")
        home.findViewById<View>(R.id.navigation_test).performClick()
        AppRun.settle()
        rows(home.findViewById(R.id.rvTestPackages))[0].findViewById<View>(R.id.itemLayout).performClick()
        val details = AppRun.follow(home, 1) as PackageDetailsActivity
        details.findViewById<View>(R.id.txtBuyPackage).performClick()
        val payment = AppRun.follow(details, 1)
        rows(payment.findViewById(R.id.rvActivePaymentGateway))[0].findViewById<View>(R.id.linActivepaymentParent).performClick()
        payment.findViewById<View>(R.id.txtProceed).performClick()
        AppRun.settle()
        val complete = AppRun.follow(payment, 1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.talkToUsBtn).performClick()
        val talk = AppRun.follow(complete, 1) as TalkToUsActivity
        assertEquals("9811100040", talk.findViewById<EditText>(R.id.phoneEt).text.toString())
        talk.findViewById<EditText>(R.id.nameEt).setText("Al")
        talk.findViewById<View>(R.id.submitBtn).performClick()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(talk.getString(R.string.error_three_char)))
        talk.findViewById<EditText>(R.id.nameEt).setText("Alok Rao")
        talk.findViewById<View>(R.id.submitBtn).performClick()
        AppRun.settle()
        assertEquals("Thank you, we will call you on 9811100040 soon.", ShadowToast.getTextOfLatestToast())
        assertTrue(talk.isFinishing && SharePref.getSharedPreferennceBooleanValue("is_talk_to_us_submitted"))
    }

    /** J51: rate us opens the feedback question of the stars given (five: feedback[4]); without an answer it asks for one, then sends it. */
    @Test
    fun feedbackIsSubmitted() {
        val home = home("9812300051")
        home.findViewById<View>(R.id.linRateApp)!!.performClick()
        AppRun.settle()
        val dialog = ShadowDialog.getLatestDialog() as FeedbackDialog
        dialog.findViewById<android.widget.RatingBar>(R.id.ratingBar)!!.rating = 5f
        assertEquals("How useful are the mock tests?", dialog.findViewById<TextView>(R.id.questionTv)!!.text.toString())
        dialog.findViewById<EditText>(R.id.feedbackEt)!!.setText("Good tests")
        dialog.findViewById<View>(R.id.submitBtn)!!.performClick()
        assertEquals(dialog.context.getString(R.string.please_select_an_option), ShadowToast.getTextOfLatestToast())
        rows(dialog.findViewById(R.id.optionsRv))[0].findViewById<View>(R.id.feedbackBtn)!!.performClick()
        dialog.findViewById<View>(R.id.submitBtn)!!.performClick()
        AppRun.settle()
        assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast())
        assertTrue(SharePref.getSharedPreferennceBooleanValue("is_review_submitted"))
    }
}
