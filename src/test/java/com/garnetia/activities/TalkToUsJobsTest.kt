package com.garnetia.activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garnetia.AppRun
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

/** Feedback from the drawer's "rate us" (J51); talk to us (J50) runs after a failed payment in PackagesJobsTest. */
@RunWith(RobolectricTestRunner::class)
class TalkToUsJobsTest {
    /** J51: rate us opens the feedback question of the stars given (five: feedback[4]); the answer is sent and the app stops asking. */
    @Test
    fun feedbackIsSubmitted() {
        val home = home("9812300051")
        home.findViewById<View>(R.id.linRateApp)!!.performClick()
        AppRun.settle()
        val dialog = ShadowDialog.getLatestDialog() as FeedbackDialog
        dialog.findViewById<android.widget.RatingBar>(R.id.ratingBar)!!.rating = 5f
        assertEquals("How useful are the mock tests?", dialog.findViewById<TextView>(R.id.questionTv)!!.text.toString())
        rows(dialog.findViewById(R.id.optionsRv))[0].findViewById<View>(R.id.feedbackBtn)!!.performClick()
        dialog.findViewById<EditText>(R.id.feedbackEt)!!.setText("Good tests")
        dialog.findViewById<View>(R.id.submitBtn)!!.performClick()
        AppRun.settle()
        assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast())
        assertTrue(SharePref.getSharedPreferennceBooleanValue("is_review_submitted"))
    }
}
