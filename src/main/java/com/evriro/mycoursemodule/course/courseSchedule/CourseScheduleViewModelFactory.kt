/*
 * Builds CourseScheduleViewModel with the given Application, which ViewModelProvider's default
 * factory cannot pass to a constructor.
 */
package com.evriro.mycoursemodule.course.courseSchedule

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CourseScheduleViewModelFactory(
    private val app: Application
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself.
        if (modelClass.isAssignableFrom(CourseScheduleViewModel::class.java)) {
            return CourseScheduleViewModel(app) as T
        }
        // A request for any unrelated class ends here.
        throw IllegalArgumentException("Unable to construct CourseScheduleViewModel")
    }
}
