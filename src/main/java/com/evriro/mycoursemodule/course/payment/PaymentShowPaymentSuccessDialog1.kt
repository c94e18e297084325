/*
 * Action for the paid-course success dialog. It sets the same refresh and purchased flags as the
 * free-course action, then finishes the payment activity.
 */
package com.evriro.mycoursemodule.course.payment

import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.utils.RefreshFlags

class PaymentShowPaymentSuccessDialog1(private val activity: PaymentActivity) : () -> Unit {
    override fun invoke() {
        RefreshFlags.isCourseDetailsRefreshRequired = true
        RefreshFlags.isMyCoursesRefreshRequired = true
        RefreshFlags.isTopicListingRefreshRequired = true
        CourseDetailActivity.isCoursePurchased = true
        activity.finish()
    }

}
