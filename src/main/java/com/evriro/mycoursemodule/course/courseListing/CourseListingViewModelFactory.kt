/*
 * Supplies a CourseListingViewModel built with the given Application to a ViewModelProvider.
 */
package com.evriro.mycoursemodule.course.courseListing

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CourseListingViewModelFactory(
    private val application: Application
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {

        // Passes for CourseListingViewModel itself or any supertype of it; every other class falls
        // through to the exception.
        if (modelClass.isAssignableFrom(CourseListingViewModel::class.java)) {
            return CourseListingViewModel(
                application
            ) as T
        }
        throw IllegalArgumentException("Unable to construct CourseListingViewModel")
    }
}
