package com.evriro.mycoursemodule.course.courseDetail

import android.view.View
import com.evriro.mycoursemodule.utils.RefreshFlags

/**
 * Marks the course as purchased, flags the dependent screens for refresh,
 * hides the bottom pricing bar and reloads the course details.
 */
class ShowPaymentSuccessDialogAction(private val activity: CourseDetailActivity) : () -> Unit {
    /**
     * Identical to ShowFreeCourseAddedSuccessDialogAction. The flags are set before the reload.
     */
    override fun invoke() {
        RefreshFlags.isCourseDetailsRefreshRequired = true
        RefreshFlags.isMyCoursesRefreshRequired = true
        RefreshFlags.isTopicListingRefreshRequired = true
        // A companion flag, shared by every activity instance.
        CourseDetailActivity.isCoursePurchased = true
        activity.binding.linBottomPricingBar.visibility = View.GONE
        activity.loadCourseDetails()
    }
}
