package com.evriro.mycoursemodule.course.courseDetail

/**
 * Empty callback used by apiCallBuyCoursePlaceOrder; it does nothing.
 */
val apiCallBuyCoursePlaceOrderAction = {}
