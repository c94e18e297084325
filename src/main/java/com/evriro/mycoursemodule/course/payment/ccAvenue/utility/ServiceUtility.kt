package com.evriro.mycoursemodule.course.payment.ccAvenue.utility

object ServiceUtility {
    /**
     * The value, or "" for null.
     */
    fun chkNull(data: Any?): Any = data ?: ""
}
