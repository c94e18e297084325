/*
 * Supplies CourseDetailViewModel with the Application it needs as a constructor argument. A
 * request for any class that CourseDetailViewModel cannot be assigned to throws
 * IllegalArgumentException.
 */
package com.evriro.mycoursemodule.course.courseDetail

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CourseDetailViewModelFactory(
    private val app: Application
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CourseDetailViewModel::class.java)) {
            return CourseDetailViewModel(app) as T
        }
        throw IllegalArgumentException("Unable to construct CourseMainViewModel")
    }
}
