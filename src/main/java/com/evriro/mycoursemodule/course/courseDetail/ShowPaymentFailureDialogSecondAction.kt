package com.evriro.mycoursemodule.course.courseDetail

/**
 * Empty callback used by showPaymentFailureDialog; it does nothing.
 */
val showPaymentFailureDialogSecondAction = {}
