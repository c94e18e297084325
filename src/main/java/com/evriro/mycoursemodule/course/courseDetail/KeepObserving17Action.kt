package com.evriro.mycoursemodule.course.courseDetail

import android.view.View
import com.evriro.mycoursemodule.utils.RefreshFlags

/**
 * Marks the course as purchased, flags the dependent screens for refresh
 * and hides the bottom pricing bar.
 */
class keepObserving17Action(private val activity: CourseDetailActivity) : () -> Unit {
    /**
     * Same updates as ShowPaymentSuccessDialogAction, except the course details are not reloaded
     * afterwards.
     */
    override fun invoke() {
        RefreshFlags.isCourseDetailsRefreshRequired = true
        RefreshFlags.isMyCoursesRefreshRequired = true
        RefreshFlags.isTopicListingRefreshRequired = true
        // A companion flag, so every CourseDetailActivity instance sees it.
        CourseDetailActivity.isCoursePurchased = true
        activity.binding.linBottomPricingBar.visibility = View.GONE
    }
}
