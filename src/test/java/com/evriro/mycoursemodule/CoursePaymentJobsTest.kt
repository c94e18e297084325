package com.evriro.mycoursemodule

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evriro.mycoursemodule.CourseRun.binding
import com.evriro.mycoursemodule.CourseRun.home
import com.evriro.mycoursemodule.CourseRun.next
import com.evriro.mycoursemodule.CourseRun.open
import com.evriro.mycoursemodule.CourseRun.rows
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.course.payment.PaymentActivity
import com.evriro.mycoursemodule.course.payment.transactions.MyTransactionsActivity
import com.evriro.mycoursemodule.databinding.RowItemMyTransactionListBinding
import com.garnetia.AppRun
import com.garnetia.activities.HomeActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Buying a course with a promo code, Paytm or Razorpay, and the course transactions from the drawer (J61, J62). */
@RunWith(RobolectricTestRunner::class)
class CoursePaymentJobsTest {
    /** Enters a promo code in the detail screen's "Have a coupon" dialog; returns the dialog's error, if any. */
    private fun promo(detail: CourseDetailActivity, code: String): CharSequence? {
        detail.binding.txtHaveCoupon.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etPromoCode).setText(code)
        dialog.findViewById<View>(R.id.txtApply).performClick()
        AppRun.settle()
        return dialog.findViewById<TextInputLayout>(R.id.inpLayoutPromoCode).error
    }

    /** Buy now on the detail screen, then pays with the gateway row given on the payment screen. */
    private fun pay(detail: CourseDetailActivity, gateway: Int): PaymentActivity {
        detail.binding.txtBuyNowCourse.performClick()
        val payment = next(detail) as PaymentActivity
        payment.findViewById<View>(gateway).performClick()
        payment.binding.txtBuyNowCoursePayment.performClick()
        AppRun.settle()
        return payment
    }

    /** The course transactions, opened from the home screen's drawer. */
    private fun transactions(home: HomeActivity): MyTransactionsActivity {
        home.findViewById<View>(com.garnetia.app.R.id.linCourseTransaction).performClick()
        return next(home) as MyTransactionsActivity
    }

    private fun rowsOf(screen: MyTransactionsActivity): List<RowItemMyTransactionListBinding> =
        rows(screen.findViewById(R.id.rvTransactionsPurchases)).map { binding(it) }

    /** J61: an expired code is refused, a flat one takes 50 off on the payment screen; Paytm and Razorpay answer unpaid; a 100% code makes it free. */
    @Test
    fun promoCodesAndGatewaysAndAFreeCourse() {
        val home = home("9812306101")
        val detail = open(home, "Quant crash course")
        assertEquals("This promo code is not valid.", promo(detail, "OLD10").toString())
        assertEquals(null, promo(detail, "SAVE50"))
        val paytm = pay(detail, R.id.linPaytm)
        assertEquals("₹549", paytm.binding.txtAmountPayableValue.text.toString())
        paytm.finish()
        pay(detail, R.id.linRazorpay).finish()
        assertEquals(null, promo(detail, "COURSEFREE"))
        assertEquals(detail.getString(R.string.get_now), detail.binding.txtBuyNowCourse.text.toString())
        detail.binding.txtBuyNowCourse.performClick()
        AppRun.settle()
        assertTrue(CourseRun.dialogTexts().contains(detail.getString(R.string.course_added_success_message)))
        val rows = rowsOf(transactions(home))
        assertEquals(listOf(1, 2, 3), rows.map { it.model!!.paymentStatus })
        assertEquals(listOf("0", "549", "549"), rows.map { it.model!!.transactionPricePaid!!.toInt().toString() })
    }

    /** J62: an order left pending at Paytm is listed as pending; re-checking asks Paytm, which has no payment, so it is failed. */
    @Test
    fun pendingTransactionIsRecheckedAsFailed() {
        val home = home("9812306201")
        pay(open(home, "Quant crash course"), R.id.linPaytm).finish()
        val screen = transactions(home)
        val pending = rowsOf(screen).single()
        assertEquals(listOf("Quant crash course", "Pending", View.VISIBLE.toString()),
            listOf(pending.txtCourseTitle.text, pending.txtPaymentStatusValue.text, pending.txtRefreshStatus.visibility.toString()).map { it.toString() })
        pending.txtRefreshStatus.performClick()
        AppRun.settle()
        assertEquals("Failed", rowsOf(screen).single().txtPaymentStatusValue.text.toString())
    }
}
