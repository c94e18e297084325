package com.evriro.mycoursemodule.course.courseDetail

/**
 * Empty callback used by callRazorpayPaymentCancelApi; it does nothing.
 */
val callRazorpayPaymentCancelApiAction = {}
