package com.evriro.mycoursemodule.course.courseDetail

/**
 * Empty callback used by checkRazorpayPaymentStatus; it does nothing.
 */
val checkRazorpayPaymentStatusAction = {}
