package com.evriro.mycoursemodule.course.courseDetail

import android.view.View
import com.evriro.mycoursemodule.utils.RefreshFlags

// Marks the free course as added, flags dependent screens for refresh, hides the pricing bar and reloads the details.
class ShowFreeCourseAddedSuccessDialogAction(
    private val activity: CourseDetailActivity
) : () -> Unit {
    /**
     * These flags tell the other screens to refresh when they are next checked.
     */
    override fun invoke() {
        RefreshFlags.isCourseDetailsRefreshRequired = true
        RefreshFlags.isMyCoursesRefreshRequired = true
        RefreshFlags.isTopicListingRefreshRequired = true
        // A companion flag, shared by every activity instance.
        CourseDetailActivity.isCoursePurchased = true
        activity.binding.linBottomPricingBar.visibility = View.GONE
        // Runs last, after the flags are set.
        activity.loadCourseDetails()
    }
}
