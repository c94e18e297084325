/*
 * Receives LiveData updates for CourseDetailActivity and turns each one into UI work on that
 * activity. The branch number given at construction picks which handler runs, and any branch other
 * than 0 to 4 throws NullPointerException. Branch 0 starts a payment from an order string, and
 * branches 1 and 2 show a transaction failure message. Branch 3 restores the promo-code dialog and
 * the coupon views. Branch 4 stores an order id and sends the payable amount to the chosen payment
 * option. The host is held as Any and cast inside each branch, so it must be a
 * CourseDetailActivity.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.dialogs.DialogInfo
import kotlin.math.roundToInt

class CourseDetailObserver<T: Any?>(val branch: Int, val host: Any): Observer<T> {

    override fun onChanged(it: T) {
        // branch picks which observed value of the activity this instance handles
        when (branch) {
            0 -> {
                val order = it as String
                DialogInfo.dismissProgressDialog()
                // An empty order string counts as failure, so the failure dialog is shown with the
                // orderId the host already holds instead of starting payment.
                if (order != "") {
                    (host as CourseDetailActivity).startRazorPayPayment(order)
                } else {
                    DialogInfo.showPaymentFailureDialog(
                        host as CourseDetailActivity,
                        host.getString(R.string.some_error_occurred),
                        host.orderId,
                        { }
                    )
                }
            }
            1 -> {
                var message = it as String
                DialogInfo.dismissProgressDialog()
                // An empty message is replaced by the generic error text, so the dialog is never
                // blank.
                if (message == "") {
                    message = (host as CourseDetailActivity).getString(R.string.some_error_occurred)
                }
                (host as CourseDetailActivity).showTransactionFailedDialog(message, true)
            }
            // Same as branch 1, except that showTransactionFailedDialog receives false instead of
            // true.
            2 -> {
                var message = it as String
                DialogInfo.dismissProgressDialog()
                if (message == "") {
                    message = (host as CourseDetailActivity).getString(R.string.some_error_occurred)
                }
                (host as CourseDetailActivity).showTransactionFailedDialog(message, false)
            }
            3 -> {
                // A null value means there is no promo error, but the cleanup below still runs;
                // each dialog lookup is skipped if the host has no dialog.
                val it = it as String?
                if (it != null) {
                    (host as CourseDetailActivity).dialog?.findViewById<TextInputLayout>(R.id.inpLayoutPromoCode)?.isErrorEnabled =
                        true
                    host.dialog?.findViewById<TextInputLayout>(R.id.inpLayoutPromoCode)
                        ?.setError(it)
                }
                (host as CourseDetailActivity).dialog?.findViewById<ProgressBar>(R.id.progressIndicator)?.isVisible = false
                host.dialog?.findViewById<LinearLayout>(R.id.linButtons)?.isVisible = true
                // The coupon views go back to the not-applied state whatever value arrived.
                host.binding.couponAppliedTv.visibility = View.GONE
                host.binding.removeCouponBtn.visibility = View.GONE
                host.binding.txtHaveCoupon.visibility = View.VISIBLE
                host.binding.offerAvailTv.visibility = View.VISIBLE
            }
            4 -> {
                // A null order id leaves everything unchanged.
                val orderId = it as String?
                if (orderId != null) {
                    (host as CourseDetailActivity).orderId = orderId
                    // The amount is read from a value on the activity's companion rather than from
                    // this instance, and nothing happens if it is null.
                    val totalAmount = CourseDetailActivity.totalPayablePrice
                    if (totalAmount != null) {
                        val totalAmountToPay = totalAmount.toDouble()
                        if (totalAmountToPay > 0) {
                            // A positive amount is routed by the selected option string, and a
                            // string matching none of the three cases does nothing. Example: 499.6
                            // reaches initiateRazorPay unchanged, but the other two options
                            // receive "500" after roundToInt.
                            when (host.selectedPaymentOption) {
                                "razorpay" -> {
                                    host.initiateRazorPay(totalAmountToPay)
                                }
                                "paytm" -> {
                                    host.apiCallGenerateChecksumPaytm(
                                        orderId,
                                        totalAmountToPay.roundToInt().toString()
                                    )
                                }
                                "cc-avenue" -> {
                                    host.initiateCCAvenueTransaction(
                                        orderId,
                                        totalAmountToPay.roundToInt().toString()
                                    )
                                }
                            }
                        } else {
                            // A zero or negative total skips payment and shows the free-course
                            // dialog.
                            host.showFreeCourseAddedSuccessDialog()
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }

}
