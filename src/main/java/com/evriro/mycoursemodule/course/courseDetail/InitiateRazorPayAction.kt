package com.evriro.mycoursemodule.course.courseDetail

/**
 * Empty callback used by initiateRazorPay; it does nothing.
 */
val initiateRazorPayAction = {}
