package com.evriro.mycoursemodule.course.courseDetail

/**
 * Empty callback used in keepObserving; it does nothing.
 */
val keepObserving2FirstAction = {}
