/*
 * Handles two LiveData results for CourseDetailActivity, and both first close the progress dialog
 * while ignoring the observed value. Branch 0 shows the payment success dialog. Branch 1 shows a
 * general error with the transaction-failed text. Any other branch throws NullPointerException.
 */
package unnamed

import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.dialogs.DialogInfo

class CourseDetailPaymentObserver<T>(val branch: Int, val host: Any): Observer<T> {

    override fun onChanged(it: T) {
        // branch picks which observed value of the activity this instance handles
        when (branch) {
            0 -> {
                DialogInfo.dismissProgressDialog()
                (host as CourseDetailActivity).showPaymentSuccessDialog()
            }
            1 -> {
                DialogInfo.dismissProgressDialog()
                DialogInfo.showGeneralErrorDialog(
                    host as CourseDetailActivity,
                    host.getString(R.string.transaction_failed_try_again_later),
                    { }
                )
            }
            else -> throw NullPointerException()
        }
    }

}
