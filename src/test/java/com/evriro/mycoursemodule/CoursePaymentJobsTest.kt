package com.evriro.mycoursemodule

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import com.evriro.mycoursemodule.CourseRun.dialogTexts
import com.evriro.mycoursemodule.CourseRun.home
import com.evriro.mycoursemodule.CourseRun.open
import com.evriro.mycoursemodule.CourseRun.tapOpen
import com.evriro.mycoursemodule.CourseRun.texts
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.course.payment.PaymentActivity
import com.garnetia.AppRun
import com.garnetia.activities.HomeActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Buying a course with a promo code, Paytm or Razorpay, and the course transactions from the drawer. */
@RunWith(RobolectricTestRunner::class)
class CoursePaymentJobsTest {
    /** Types a promo code in the detail screen's "Have a coupon code?" dialog and applies it; returns the dialog's error, if any. */
    private fun promo(detail: CourseDetailActivity, code: String): CharSequence? {
        AppRun.tap(detail, "Have a coupon code?")
        val dialog = ShadowDialog.getLatestDialog()
        AppRun.type(dialog.window!!.decorView, "Add Promo Code", code)
        AppRun.tapDialog("Apply")
        return dialog.findViewById<TextInputLayout>(R.id.inpLayoutPromoCode).error
    }

    /** Pays on the payment screen ("Buy This Course" opens it) with the gateway of this name. */
    private fun pay(payment: Activity, gateway: String): PaymentActivity {
        AppRun.tap(payment, gateway)
        AppRun.tap(payment, "Buy Now")
        return payment as PaymentActivity
    }

    /** The name and state a paid course asks for, typed into the complete-profile dialog that "Buy This Course" shows first; the payment screen follows. */
    private fun completeProfile(detail: CourseDetailActivity): Activity {
        AppRun.tap(detail, "Buy This Course")
        val profile = ShadowDialog.getLatestDialog().window!!.decorView
        AppRun.type(profile, "Full name", "Test Learner")
        AppRun.tap(profile, "Select State")
        AppRun.tapDialog("Delhi")
        AppRun.tap(profile, "Save and Continue")
        AppRun.tapDialog("OK")
        return CourseRun.next(detail)
    }

    /** The course transactions, opened from the Home tab's drawer (its toolbar button). */
    private fun transactions(home: HomeActivity): Activity {
        CourseRun.tab(home, "Home")
        AppRun.tap(AppRun.openDrawer(home), "Course Transactions")
        return CourseRun.next(home)
    }

    /**
     * An expired code is refused; a flat one takes 50 off, shown on the payment screen and kept in the order, which
     * the transactions list then shows at ₹549; the Paytm order stays pending and the Razorpay one fails (both answer
     * unpaid); a 100% code makes the course free, added at once (the list shows the newest first).
     */
    @Test
    fun promoCodesAndGatewaysAndAFreeCourse() {
        val home = home("9812306101")
        val detail = open(home, "Quant crash course")
        assertNull(AppRun.shown(detail.window.decorView, "Remove coupon"))
        assertEquals("This promo code is not valid.", promo(detail, "OLD10").toString())
        assertEquals(null, promo(detail, "SAVE50"))
        assertTrue(texts(detail).toString(), texts(detail).containsAll(listOf("SAVE50 coupon successfully applied", "Remove coupon")))
        val paytm = pay(completeProfile(detail), "Paytm")
        assertEquals("₹549", paytm.binding.txtAmountPayableValue.text.toString())
        // The chosen gateway's image shows, tinted the primary colour.
        assertEquals(PorterDuffColorFilter(paytm.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP), paytm.binding.imgPaytmOption.run { drawable?.let { colorFilter } })
        paytm.finish()
        pay(tapOpen(detail, "Buy This Course"), "Razorpay").finish()
        AppRun.settle()
        AppRun.tap(detail, "Remove coupon")
        assertEquals(null, promo(detail, "COURSEFREE"))
        AppRun.tap(detail, "Get Now")
        assertTrue(dialogTexts().contains(detail.getString(R.string.course_added_success_message)))
        AppRun.tapDialog("OK")
        val rows = CourseRun.rowTexts(transactions(home).findViewById(R.id.rvTransactionsPurchases))
        assertEquals(rows.toString(), listOf(listOf("Free", "Success"), listOf("₹ 549", "Failed"), listOf("₹ 549", "Pending")),
            rows.map { r -> listOf(r.first { it.startsWith("₹") || it == "Free" }, r.first { it in listOf("Pending", "Failed", "Success") }) })
    }

    /** An order left pending at Paytm is listed as pending; Refresh asks Paytm, which has no payment, so it is failed. */
    @Test
    fun pendingTransactionIsRecheckedAsFailed() {
        val home = home("9812306201")
        val detail = open(home, "Quant crash course")
        pay(completeProfile(detail), "Paytm").finish()
        val screen = transactions(home)
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Quant crash course", "Pending", "Refresh")))
        AppRun.tap(screen, "Refresh")
        assertTrue(texts(screen).toString(), "Failed" in texts(screen))
    }
}
