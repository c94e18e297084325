/*
 * Closes the progress dialog when a Paytm transaction result arrives. A non-null result with
 * status TXN_SUCCESS shows the payment success dialog, and any other status shows the failed
 * dialog with the result's message.
 */
package app.observers.payment

import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.course.payment.PaymentActivity
import com.evriro.mycoursemodule.data.PaytmTransactionResponseModel
import com.evriro.mycoursemodule.dialogs.DialogInfo

class PaytmResponseObserver<T>(private val activity: PaymentActivity) : Observer<T> {
    override fun onChanged(data: T) {
        val model = data as PaytmTransactionResponseModel?
        DialogInfo.dismissProgressDialog()
        if (model != null) {
            if (model.status == "TXN_SUCCESS") {
                activity.showPaymentSuccessDialog()
            } else {
                // A null responseMessage is passed on as an empty string.
                activity.showTransactionFailedDialog(model.responseMessage ?: "", true)
            }
        }
    }
}
