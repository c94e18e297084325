/*
 * Closes the progress dialog when a CCAvenue transaction result arrives. For a non-null result, it
 * picks what to show by paymentStatus: 1 shows the payment success dialog and 2 shows the failed
 * dialog with the default error text.
 */
package app.observers.payment

import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.payment.PaymentActivity
import com.evriro.mycoursemodule.data.CCAvenueTransactionResponseModel
import com.evriro.mycoursemodule.dialogs.DialogInfo

class CCAvenueResponseObserver<T>(private val activity: PaymentActivity) : Observer<T> {
    override fun onChanged(data: T) {
        val ccAvenueTransactionResponseModel = data as CCAvenueTransactionResponseModel?
        DialogInfo.dismissProgressDialog()
        if (ccAvenueTransactionResponseModel != null) {
            // Any other status leaves only the progress dialog dismissed, the same as a null
            // result.
            when (ccAvenueTransactionResponseModel.paymentStatus) {
                1 -> {
                    // Payment Success
                    activity.showPaymentSuccessDialog()
                }
                2 -> {
                    // Payment Failed
                    val errorMessage = activity.getString(R.string.error_default)
                    activity.showTransactionFailedDialog(errorMessage, true)
                }
            }
        }
    }
}
