/*
 * Receives a Razorpay order id and closes the progress dialog. A non-empty id starts the Razorpay
 * payment. An empty id shows the payment failure dialog instead, with a generic message, the
 * activity's transactionOrderId and a retry action built around this observer.
 */
package app.observers.payment

import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.payment.PaymentActivity
import com.evriro.mycoursemodule.course.payment.PaymentKeepObserving8Action
import com.evriro.mycoursemodule.dialogs.DialogInfo

class RazorPayOrderObserver<T>(val activity: PaymentActivity) : Observer<T> {
    override fun onChanged(data: T) {
        val rzpOrderId = data as String
        DialogInfo.dismissProgressDialog()
        if (rzpOrderId != "")
            activity.startRazorPayPayment(rzpOrderId)
        else {
            val message = activity.getString(R.string.some_error_occurred)
            DialogInfo.showPaymentFailureDialog(activity, message, activity.transactionOrderId, PaymentKeepObserving8Action(this))

        }
    }
}
