/*
 * Reacts to a CCAvenue transaction result by closing the progress dialog first. A paymentStatus of
 * 1 then shows the success dialog, and 2 shows a failure dialog with the default error text. The
 * progress dialog closes even for a null result.
 */
package app.course.detail.observers

import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.data.CCAvenueTransactionResponseModel
import com.evriro.mycoursemodule.dialogs.DialogInfo

class CcAvenueTransactionObserver<T>(private val activity: CourseDetailActivity): Observer<CCAvenueTransactionResponseModel?> {
    override fun onChanged(t: CCAvenueTransactionResponseModel?) {
        DialogInfo.dismissProgressDialog()
        t?.run {
            // Any status other than 1 or 2 leaves the screen with no dialog at all.
            when (paymentStatus) {
                1 -> {
                    activity.showPaymentSuccessDialog()
                }
                2 -> {
                    activity.showTransactionFailedDialog(
                        activity.getString(R.string.error_default),
                        true
                    )
                }
            }
        }
    }
}
