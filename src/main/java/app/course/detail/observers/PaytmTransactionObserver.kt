/*
 * Maps a Paytm transaction response to a dialog after closing the progress dialog. A status of
 * exactly "TXN_SUCCESS" shows success, and any other status shows failure. A null response only
 * closes the progress dialog.
 */
package app.course.detail.observers

import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.data.PaytmTransactionResponseModel
import com.evriro.mycoursemodule.dialogs.DialogInfo

class PaytmTransactionObserver<T>(private val activity: CourseDetailActivity): Observer<PaytmTransactionResponseModel?> {
    override fun onChanged(model: PaytmTransactionResponseModel?) {
        DialogInfo.dismissProgressDialog()
        if (model != null) {
            if (model.status == "TXN_SUCCESS") {
                activity.showPaymentSuccessDialog()
            } else {
                // A missing response message shows the failure dialog with an empty string.
                activity.showTransactionFailedDialog(model.responseMessage ?: "", true)
            }
        }
    }

}
