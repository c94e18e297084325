/*
 * Hides loading on each change. For a non-null error message, it shows a content error inside the
 * purchased-courses error root together with a retry action.
 */
package app.course.listing.handlers

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.courseListing.MyCoursesPurchasedListingActivity
import com.evriro.mycoursemodule.course.courseListing.KeepObservingLambda
import com.evriro.mycoursemodule.utils.showContentError

class PurchasedCoursesErrorObserver<T>(val activity: MyCoursesPurchasedListingActivity) : Observer<T> {
    override fun onChanged(data: T?) {
        val errorMsg = data as String?
        activity.hideLoading()
        if (errorMsg != null) {
            // The retry action is built around this same observer instance through
            // KeepObservingLambda.
            showContentError(activity.findViewById<ConstraintLayout>(R.id.rootLayoutErrorCourse), errorMsg,
                    onClickRetry = KeepObservingLambda(this))
        }
    }
}
