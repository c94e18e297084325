package com.evriro.mycoursemodule.course.topic

/**
 * Okay on the video screen's general error dialog: the dialog only closes.
 */
object GeneralErrorDismissAction : () -> Unit {
    override fun invoke() {}
}
