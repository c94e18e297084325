/*
 * Handles the outcome of a package purchase on the course detail screen, after closing the
 * progress dialog. Success hides the bottom pricing bar, sets three RefreshFlags so the course
 * details, course listing and my-courses screens reload, and shows a success dialog. Failure shows
 * a general error dialog. Each dialog gets a predefined action for its button.
 */
package app.course.detail.observers

import android.view.View
import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.course.courseDetail.keepObserving2FirstAction
import com.evriro.mycoursemodule.course.courseDetail.keepObserving2SecondAction
import com.evriro.mycoursemodule.dialogs.DialogInfo
import com.evriro.mycoursemodule.utils.RefreshFlags

class PurchaseResultObserver<T>(private val activity: CourseDetailActivity): Observer<Boolean> {
    override fun onChanged(isSuccess: Boolean?) {
        DialogInfo.dismissProgressDialog()
        // A null value throws here, so the LiveData must emit only true or false.
        if (isSuccess!!) {
            activity.binding.linBottomPricingBar.visibility =
                View.GONE
            RefreshFlags.isCourseDetailsRefreshRequired = true
            RefreshFlags.isCourseListingRefreshApiCallRequired = true
            RefreshFlags.isMyCoursesRefreshRequired = true
            DialogInfo.showSuccessWithOkBtn(
                activity, activity.getString(R.string.package_purchased_successfully),
                keepObserving2FirstAction, activity.getString(R.string.success_)
            )
        } else {
            DialogInfo.showGeneralErrorDialog(
                activity, activity.getString(
                    R.string.transaction_failed_try_again_later
                ), keepObserving2SecondAction
            )
        }
    }

}
