/*
 * Creates ChapterTopicListingViewModel with the Application, which a ViewModelProvider cannot pass
 * to the constructor without a factory.
 */
package com.evriro.mycoursemodule.course.chapter

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChapterTopicListingViewModelFactory(
    private val app: Application
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Also passes for ViewModel supertypes of the class. Any other requested class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(ChapterTopicListingViewModel::class.java)) {
            return ChapterTopicListingViewModel(
                app
            ) as T
        }
        throw IllegalArgumentException("Unable to construct ChapterTopicListingViewModel")
    }
}
