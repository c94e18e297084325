package com.garnetia.activities

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garnetia.AppRun.home
import com.garnetia.activities.MockTestJobsTest.Companion.dialog
import com.garnetia.AppRun.openDrawer
import com.garnetia.activities.MockTestJobsTest.Companion.fillProfile
import com.garnetia.activities.MockTestJobsTest.Companion.next
import com.garnetia.activities.MockTestJobsTest.Companion.openPackage
import com.garnetia.activities.MockTestJobsTest.Companion.shown
import com.garnetia.AppRun.tap
import com.garnetia.AppRun.tapDialog
import com.garnetia.AppRun.type
import com.garnetia.activities.MockTestJobsTest.Companion.waitFor
import com.garnetia.app.R
import com.garnetia.models.UserModel
import com.garnetia.utils.SharePref
import androidx.recyclerview.widget.RecyclerView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Test-series packages and their purchase, run from the launcher against the backend
 * stand-in, each control tapped by the word it shows. No gateway takes money here, so a paid order
 * ends in the app's payment-failed path; a free package is added to my purchases at once.
 */
@RunWith(RobolectricTestRunner::class)
class PackagesJobsTest {
    /** The Tests tab lists the exam's packages with their prices and its free mock test, whose Attempt opens the paper's instructions; My Performance shows the attempt's time. */
    @Test
    fun testTabListsPackagesAndFreeMockTests() {
        val home = home("9812300016")
        tap(home, "Tests")
        waitFor("the packages") { shown(home, "IBPS PO Live Test") != null }
        assertNotNull(shown(home, "IBPS PO Mock Series"))
        // Another member bought the series; this member has not, so its price shows.
        assertNotNull(shown(home, "Rs.299"))
        assertNotNull(shown(home, "IBPS PO Free Sectional"))
        assertNotNull(shown(home, "Free Mock Tests"))
        tap(home, "Attempt")
        fillProfile(home, "Meera Das")
        val instructions = next(home) as InstructionsActivity
        waitFor("the paper's figures") { instructions.findViewById<TextView>(R.id.txtNumberOfQuestions)!!.text.toString().isNotEmpty() }
        assertNotNull(shown(instructions, "Start Test"))
        // Taken for a few seconds and submitted unanswered: its time (the analysis' skipped time) is the week's time spent.
        val test = MockTestJobsTest.begin(instructions)
        com.garnetia.AppRun.settle(3000)
        tap(test, "Submit")
        val analysis = next(test) as AnalysisActivity
        MockTestJobsTest.figures(analysis)
        tap(analysis, "Time taken")
        val seconds = analysis.findViewById<TextView>(R.id.txtSkippedTime)!!.text.toString().trim().removeSuffix(" s")
        analysis.finish()
        tap(home, "Home")
        tap(home, "Tests")
        waitFor("the time spent") { shown(home, "00 hr 00 min $seconds sec") != null }
    }

    /** A package lists its papers; the status filter shows the attempted ones (none yet) and the unattempted. */
    @Test
    fun packagePapersFilteredByStatus() {
        val details = openPackage("9812300017")
        assertNotNull(shown(details, "IBPS PO Prelims Mock 1"))
        swipeFilters(details)
        tap(details, "Attempted")
        assertNotNull(shown(details, "No tests found"))
        assertNull(shown(details, "IBPS PO Prelims Mock 1"))
        tap(details, "Unattempted")
        assertNotNull(shown(details, "IBPS PO Prelims Mock 1"))
        assertNull(shown(details, "No tests found"))
    }

    /** An expired coupon is refused with the server's reason; SAVE50 takes 50 off 299; Remove restores the price. */
    @Test
    fun couponAppliedRefusedAndRemoved() {
        val details = openPackage("9812300018")
        waitFor("the price") { shown(details, "Rs. 299") != null }
        coupon(details, "OLD10")
        waitFor("the refusal") { com.garnetia.AppRun.shown(dialog(), "This coupon has expired.") != null }
        assertNotNull(shown(details, "Rs. 299"))
        coupon(details, "SAVE50")
        waitFor("the discount") { shown(details, "Rs. 249") != null }
        assertNotNull(shown(details, "SAVE50 applied successfully"))
        tap(details, "Remove")
        assertNotNull(shown(details, "Rs. 299"))
        assertNotNull(shown(details, "Apply coupon"))
    }

    /**
     * A free package is added to my purchases at once and shows there as active; it can't be
     * bought twice. A paid one, with SAVE50, goes to Paytm for 249, which takes no money here: the payment fails.
     */
    @Test
    fun freePackageEnrolledPaidOrderFails() {
        val home = home("9812300019")
        enrolFreeAndOpenDrawer(home)
        tap(home, "My Purchases")
        val purchases = next(home)
        waitFor("the running package") { shown(purchases, "IBPS PO Free Sectional") != null }
        assertNotNull(shown(purchases, "Active"))
        purchases.finish()
        val again = openPackage(home, "IBPS PO Free Sectional")
        assertNull(shown(again, "Add to My Purchases"))
        again.finish()

        val paid = openPackage(home, "IBPS PO Mock Series")
        waitFor("the price") { shown(paid, "Rs. 299") != null }
        coupon(paid, "SAVE50")
        waitFor("the discount") { shown(paid, "Rs. 249") != null }
        val payment = buy(paid, "Asha Rao")
        waitFor("the gateways") { shown(payment, "Paytm") != null }
        assertTrue(payment.findViewById<TextView>(R.id.txtBuypackageTitle)!!.text.toString().startsWith("Pay Rs.249"))
        tap(payment, "Paytm")
        tap(payment, "Proceed")
        val complete = next(payment)
        waitFor("the payment result") { shown(complete, "Payment Failed") != null }
    }

    /** Buying asks for the profile first; a two-letter name is refused, a full one is saved and payment opens. */
    @Test
    fun profileCompletedBeforeBuying() {
        val details = openPackage("9812300020")
        waitFor("the price") { shown(details, "Rs. 299") != null }
        val payment = buy(details, "Al", "Alka Sen")
        assertTrue(payment is PaymentSelectionActivity)
        assertNotNull(shown(payment, "Proceed"))
        assertEquals("Alka Sen", SharePref.getSharePreferenceStringValue(UserModel.KEY_NAME))
    }

    /** The profile dialog asked for on buying comes back when the phone is turned. */
    @Test
    fun profileDialogKeptOnRotation() {
        val details = openPackage("9812300028")
        waitFor("the price") { shown(details, "Rs. 299") != null }
        tap(details, "Buy Now")
        details.recreate()
        com.garnetia.AppRun.settle()
        assertNotNull(com.garnetia.AppRun.shown(dialog(), "Save and Continue"))
    }

    /** Swipes the status filters to their end, as a user does on a narrow screen. */
    private fun swipeFilters(details: PackageDetailsActivity) {
        details.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvFilter)!!.scrollToPosition(3)
        com.garnetia.AppRun.settle(500)
    }

    /** Apply coupon, the code typed, Apply. */
    private fun coupon(details: PackageDetailsActivity, code: String) {
        tap(details, "Apply coupon")
        type(dialog(), "Enter coupon code", code)
        tapDialog("Apply")
    }

    /** Buy Now on a paid package: the profile dialog comes first, then payment. */
    private fun buy(details: PackageDetailsActivity, vararg names: String): Activity {
        tap(details, "Buy Now")
        fillProfile(details, *names)
        return next(details)
    }

    companion object {
        /** Takes the free IBPS PO package ("Add to My Purchases") and opens Home's drawer. */
        fun enrolFreeAndOpenDrawer(home: HomeActivity) {
            val free = openPackage(home, "IBPS PO Free Sectional")
            waitFor("the free price") { shown(free, "Add to My Purchases") != null }
            tap(free, "Add to My Purchases")
            waitFor("the enrolment") { free.isFinishing }
            openDrawer(home)
        }

        /** The rows a list shows, laid out as on a screen. */
        fun rows(view: RecyclerView?): List<View> {
            val list = view!!
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 4000)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }

        fun texts(list: RecyclerView?, id: Int) = rows(list).map { it.findViewById<TextView>(id)!!.text.toString() }

        /** Asks the backend stand-in, as the signed-in user, for what it holds. */
        fun api(path: String): JSONObject = OkHttpClient().newCall(Request.Builder().url("https://api.example/api/$path")
            .header("Authorization", "Bearer " + SharePref.getSharePreferenceStringValue("access_token")).build()).execute()
            .use { JSONObject(it.body!!.string()) }
    }
}
