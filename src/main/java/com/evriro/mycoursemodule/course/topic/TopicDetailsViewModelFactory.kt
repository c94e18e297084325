/*
 * Gives a ViewModelProvider a TopicDetailsViewModel built with the application, and throws
 * IllegalArgumentException for any other requested class.
 */
package com.evriro.mycoursemodule.course.topic

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TopicDetailsViewModelFactory(
    private val app: Application
) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // This check makes TopicDetailsViewModel a T, so the unchecked cast holds.
        if (modelClass.isAssignableFrom(TopicDetailsViewModel::class.java)) {
            return TopicDetailsViewModel(app) as T
        }
        throw IllegalArgumentException("Unable to construct TopicDetailsViewModelFactory")
    }
}
