package com.evriro.mycoursemodule.course.courseDetail

import com.evriro.mycoursemodule.utils.goToPaymentActivity
import timber.log.Timber

// Opens the payment screen for the loaded course details, if any.
class GoToBuyNowAction(private val activity: CourseDetailActivity) : () -> Unit {
    override fun invoke() {
        // Does nothing until the details are loaded. The price passed is the static
        // totalPayablePrice.
        activity.viewModel.courseDetails?.value?.let { v ->
            Timber.e("Going to buy now activity")
            activity.goToPaymentActivity(v, false, CourseDetailActivity.totalPayablePrice)
        }
    }
}
