/*
 * Lets a ViewModelProvider build CourseFreeDemoViewModel, which needs an Application in its
 * constructor.
 */
package com.evriro.mycoursemodule.course.courseFreeDemo

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CourseFreeDemoViewModelFactory(app: Application) : ViewModelProvider.Factory {
    private val application = app

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Any requested class that CourseFreeDemoViewModel can be assigned to gets a new instance;
        // any other class throws.
        if (modelClass.isAssignableFrom(CourseFreeDemoViewModel::class.java)) {
            return CourseFreeDemoViewModel(application) as T
        }
        throw IllegalArgumentException("Unable to construct CourseFreeDemoViewModel")
    }
}
