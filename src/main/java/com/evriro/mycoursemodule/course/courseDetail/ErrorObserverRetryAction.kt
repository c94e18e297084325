package com.evriro.mycoursemodule.course.courseDetail

import app.course.detail.observers.CourseDetailErrorObserver

// Reloads the course details of the observer's activity.
class ErrorObserverRetryAction(private val owner: CourseDetailErrorObserver<*>) :
    () -> Unit {
    override fun invoke() {
        // Retry repeats the whole course details load.
        owner.activity.loadCourseDetails()
    }
}
