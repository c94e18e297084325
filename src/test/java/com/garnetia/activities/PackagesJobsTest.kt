package com.garnetia.activities

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.AppRun
import com.garnetia.AppRun.home
import com.garnetia.activities.MockTestJobsTest.Companion.fillProfile
import com.garnetia.activities.MockTestJobsTest.Companion.next
import com.garnetia.activities.MockTestJobsTest.Companion.openPackage
import com.garnetia.activities.MockTestJobsTest.Companion.waitFor
import com.garnetia.app.R
import com.garnetia.models.UserModel
import com.garnetia.utils.SharePref
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Test-series packages and their purchase (J16–J20), run from the launcher against the backend
 * stand-in. No gateway takes money here, so a paid order
 * ends in the app's payment-failed path; a free package is bought at once.
 */
@RunWith(RobolectricTestRunner::class)
class PackagesJobsTest {
    /** J16: the Test tab lists the exam's packages and its free mock tests. */
    @Test
    fun testTabListsPackagesAndFreeMockTests() {
        val home = home("9812300016")
        home.findViewById<View>(R.id.navigation_test).performClick()
        waitFor("the packages") { rows(home.findViewById(R.id.rvTestPackages)).size == 3 }
        assertEquals(listOf("IBPS PO Mock Series", "IBPS PO Free Sectional", "IBPS PO Live Test"),
            texts(home.findViewById(R.id.rvTestPackages), R.id.txtPackageTitle))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.freeMockTestLayout)!!.visibility)
    }

    /** J17: a package lists its papers; the status filter shows the attempted ones (none yet) and the unattempted. */
    @Test
    fun packagePapersFilteredByStatus() {
        val details = openPackage("9812300017")
        assertEquals(listOf("IBPS PO Prelims Mock 1"), texts(details.findViewById(R.id.rvTests), R.id.txtTestName))
        filter(details, 3)
        assertEquals(0, rows(details.findViewById(R.id.rvTests)).size)
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.noMockTestTv)!!.visibility)
        filter(details, 2)
        assertEquals(listOf("IBPS PO Prelims Mock 1"), texts(details.findViewById(R.id.rvTests), R.id.txtTestName))
    }

    /** J18: an expired coupon is refused with the server's reason; SAVE50 takes 50 off 299; removing it restores the price. */
    @Test
    fun couponAppliedRefusedAndRemoved() {
        val details = openPackage("9812300018")
        val price = { details.findViewById<TextView>(R.id.txtPriceDiscounted)!!.text.toString() }
        val applyText = { details.findViewById<TextView>(R.id.txtApplyCoupon)!!.text.toString() }
        waitFor("the price") { price() == "Rs. 299" }
        coupon(details, "OLD10")
        waitFor("the refusal") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.confirmationMessage)?.text.toString() == "This coupon has expired." }
        assertEquals("Rs. 299", price())
        coupon(details, "SAVE50")
        waitFor("the discount") { price() == "Rs. 249" }
        assertEquals("SAVE50 applied successfully", applyText())
        details.findViewById<View>(R.id.txtRemoveCoupon)!!.performClick()
        assertEquals("Rs. 299", price())
        assertEquals("Apply coupon", applyText())
    }

    /** J19: a free package is added to my purchases at once; a paid one goes to Paytm, which takes no money: the order fails. */
    @Test
    fun freePackageEnrolledPaidOrderFails() {
        val home = home("9812300019")
        val free = openPackage(home, "IBPS PO Free Sectional")
        waitFor("the free price") { free.findViewById<TextView>(R.id.txtBuyPackage)!!.text.toString() == "Add to My Purchases" }
        free.findViewById<View>(R.id.txtBuyPackage)!!.performClick()
        waitFor("the enrolment") { free.isFinishing }
        assertEquals(2, api("user/my-purchases").getJSONObject("_data").getJSONObject("purchases").getJSONArray("data").getJSONObject(0).getInt("package_id"))

        val payment = completeProfile(openPackage(home, "IBPS PO Mock Series"), "Asha Rao")
        waitFor("the gateways") { rows(payment.findViewById(R.id.rvActivePaymentGateway)).size == 2 }
        rows(payment.findViewById(R.id.rvActivePaymentGateway))[0].findViewById<View>(R.id.linActivepaymentParent)!!.performClick()
        payment.findViewById<View>(R.id.txtProceed)!!.performClick()
        val complete = next(payment)
        waitFor("the payment result") { complete.findViewById<TextView>(R.id.titleTv)!!.text.toString() == "Payment Failed" }
        val order = api("transactions").getJSONObject("_data").getJSONObject("transactions").getJSONArray("data").getJSONObject(0)
        assertEquals(1, order.getInt("package_id"))
        assertEquals(2, order.getInt("payment_status"))
    }

    /** J20: buying asks for the profile first; a two-letter name is refused, a full one is saved and payment opens. */
    @Test
    fun profileCompletedBeforeBuying() {
        val details = openPackage("9812300020")
        val payment = completeProfile(details, "Al", "Alka Sen")
        assertTrue(payment is PaymentSelectionActivity)
        assertEquals("Alka Sen", SharePref.getSharePreferenceStringValue(UserModel.KEY_NAME))
    }

    /** Taps the status filter at [position] (All, Paused, Unattempted, Attempted). */
    private fun filter(details: PackageDetailsActivity, position: Int) {
        val list = details.findViewById<RecyclerView>(R.id.rvFilter)!!
        list.scrollToPosition(position)
        rows(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.filterTv)!!.performClick()
    }

    /** Opens the coupon dialog and applies [code]. */
    private fun coupon(details: PackageDetailsActivity, code: String) {
        details.findViewById<View>(R.id.txtApplyCoupon)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etCouponCode)!!.setText(code)
        dialog.findViewById<View>(R.id.txtCouponApplyButton)!!.performClick()
    }

    /** Buy on a paid package: the profile dialog comes first, then payment. */
    private fun completeProfile(details: PackageDetailsActivity, vararg names: String): Activity {
        waitFor("the package") { details.findViewById<TextView>(R.id.txtPriceDiscounted)!!.text.toString() == "Rs. 299" }
        details.findViewById<View>(R.id.txtBuyPackage)!!.performClick()
        fillProfile(details, *names)
        return next(details)
    }

    companion object {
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
