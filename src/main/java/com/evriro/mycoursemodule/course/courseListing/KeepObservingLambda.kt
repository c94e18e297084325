/*
 * A no-argument callback that reruns the course list request through the owner's activity.
 */
package com.evriro.mycoursemodule.course.courseListing

import app.course.listing.handlers.PurchasedCoursesErrorObserver

class KeepObservingLambda(val owner: PurchasedCoursesErrorObserver<*>) : () -> Unit {
    override fun invoke() {
        owner.activity.apiCallMyCourseList()
    }
}
