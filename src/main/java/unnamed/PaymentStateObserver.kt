/*
 * Routes payment screen updates to PaymentActivity by kind. Kinds 0 and 1 show the transaction
 * failed dialog, kind 2 shows a promo code error in the promo dialog, kind 3 shows a general error
 * dialog, and kind 4 starts payment for a created order. Kind 4 picks the free-course path or the
 * configured payment provider from the activity's state. Any other kind throws
 * NullPointerException.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.payment.PaymentActivity
import com.evriro.mycoursemodule.course.payment.PaymentKeepObserving3Action
import com.evriro.mycoursemodule.dialogs.DialogInfo
import kotlin.math.roundToInt

class PaymentStateObserver<T>(val kind: Int, val target: Any) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            // An empty message is replaced by the generic error string. The value must not be
            // null, or the !! throws. Kinds 0 and 1 differ only in the flag passed with the
            // message.
            0 -> {
                val message = value as String?
                DialogInfo.dismissProgressDialog()
                (target as PaymentActivity).showTransactionFailedDialog(
                    if (message == "") {
                        (target as PaymentActivity).getString(R.string.some_error_occurred)
                    } else message!!, true
                )
            }
            1 -> {
                val message = value as String?
                DialogInfo.dismissProgressDialog()
                (target as PaymentActivity).showTransactionFailedDialog(
                    if (message == "") {
                        (target as PaymentActivity).getString(R.string.some_error_occurred)
                    } else message!!, false
                )
            }
            // The promo dialog controls reset even for a null error: the spinner hides, the
            // buttons reappear and the applied-coupon container is removed.
            2 -> {
                val error = value as String?
                error?.let {
                    (target as PaymentActivity).promoDialog?.findViewById<TextInputLayout>(R.id.inpLayoutPromoCode)?.apply {
                        isErrorEnabled = true
                        setError(it)
                    }
                }
                (target as PaymentActivity).promoDialog?.findViewById<ProgressBar>(R.id.progressIndicator)?.isVisible = false
                (target as PaymentActivity).promoDialog?.findViewById<LinearLayout>(R.id.linButtons)?.isVisible = true
                (target as PaymentActivity).binding.relCouponAppliedContainer.visibility = View.GONE
            }
            3 -> {
                val message = value as String?
                DialogInfo.dismissProgressDialog()
                // Only a non-null message shows the dialog and resets the view model's error
                // message, while the progress dialog is dismissed in every case.
                message?.let {
                    DialogInfo.showGeneralErrorDialogWithoutTitle(
                        target as PaymentActivity,
                        it, PaymentKeepObserving3Action
                    )
                    (target as PaymentActivity).viewModel.resetErrorMessage()
                }
            }
            4 -> {
                // A null order id does nothing. Otherwise the id is stored before the amount is
                // checked.
                value?.let {
                    val orderId = it as String
                    (target as PaymentActivity).transactionOrderId = orderId

                    (target as PaymentActivity).totalPayable?.toDouble()?.run {
                        // A zero or negative total returns from onChanged here, so no provider is
                        // called. A null total skips the whole block.
                        if (this <= 0) {
                            (target as PaymentActivity).showFreeCourseAddedSuccessDialog()
                            return
                        }

                        // "paytm" and "cc-avenue" get the amount rounded to a whole number as
                        // text, so 499.6 becomes "500". "razorpay" gets the unrounded Double. Any
                        // other provider value does nothing.
                        when ((target as PaymentActivity).paymentSdk) {
                            "paytm" -> {
                                (target as PaymentActivity).apiCallGenerateChecksumPaytm(orderId, this.roundToInt().toString())
                            }
                            "cc-avenue" -> {
                                (target as PaymentActivity).initiateCCAvenueTransaction(orderId, this.roundToInt().toString())
                            }
                            "razorpay" -> {
                                (target as PaymentActivity).initiateRazorPay(this)
                            }
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
