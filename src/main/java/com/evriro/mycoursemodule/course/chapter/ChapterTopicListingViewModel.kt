package com.evriro.mycoursemodule.course.chapter

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.TopicModel
import com.evriro.mycoursemodule.networking.Retrofit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Holds a chapter's topics and an error message for the UI. The Application is used only to read
 * string resources.
 */
class ChapterTopicListingViewModel(private val appContext: Application) :
    ViewModel() {

    private val mutableTopics = MutableLiveData<List<TopicModel>>()
    val topics: LiveData<List<TopicModel>>
        get() = mutableTopics

    private val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = mutableErrorMessage

    /**
     * Calls the chapter topic listing api for the given chapter slug on the IO dispatcher.
     * Posts the topic list to [topics] on success, otherwise posts a message to [errorMessage].
     */
    fun apiCallChapterTopicsList(chapterSlug: String) {

        val map = HashMap<String, String>()
        map["chapter_slug"] = chapterSlug

        // The results are posted with postValue because this block runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {

                val apiService = Retrofit.networking

                val callResponse =
                    apiService?.getChapterDetailsTopicListingAsync(params = map)

                val response = callResponse?.await()

                // A null response posts nothing, so neither topics nor errorMessage changes.
                if (response != null) {

                    // If _data is some other type, reading it as ChapterDetailsContainer throws and the
                    // catch below posts the generic error.
                    val data = response._data
                    val list =
                        if (response._status) data?.chapter?.topicsList else null

                    // An empty list still counts as success. A false status or a missing list
                    // posts the server message, or topics_empty if there is none.
                    if (list != null) {
                        mutableTopics.postValue(list)
                    } else {
                        mutableErrorMessage.postValue(
                            response._message ?: appContext.getString(
                                R.string.topics_empty
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")

                // Every exception in this block ends as the same some_error_occurred message.
                mutableErrorMessage.postValue(appContext.getString(R.string.some_error_occurred))
            }
        }
    }

    /**
     * Calls the api that updates the unlock status of the given topic.
     * The response is ignored; failures are only logged.
     */
    fun apiCallChapterUpdateTopicUnlockStatus(topicModel: TopicModel?) {

        if (topicModel != null) {
            // Missing ids are sent as empty strings. A null topicModel sends no request at all.
            val topicId = topicModel.topicId?.toString() ?: ""

            val courseId = topicModel.courseId?.toString() ?: ""

            val chapterId = topicModel.chapterId?.toString() ?: ""

            val map = HashMap<String, String>()
            map["topic_id"] = topicId
            map["course_id"] = courseId
            map["chapter_id"] = chapterId

            viewModelScope.launch(Dispatchers.Default) {
                try {

                    val apiService = Retrofit.networking

                    val callResponse =
                        apiService?.updateTopicUnlockStatusAsync(params = map)

                    // The call is awaited only so that failures reach the catch. Its result is not
                    // read.
                    callResponse?.await()

                } catch (e: Exception) {
                    Timber.e("API_Exc: $e")
                }
            }
        }
    }
}
