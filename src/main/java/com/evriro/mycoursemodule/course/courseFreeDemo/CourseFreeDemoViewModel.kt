/*
 * Loads the free-demo topic list for one course off the main thread and reports the result through
 * two LiveData streams: topics on success, errorMessage otherwise. A screen observes both and
 * calls apiCallFreeDemoTopicsList with a course slug. Each call starts its own coroutine in
 * viewModelScope, so it is cancelled when the ViewModel is cleared. Values are sent with postValue
 * because the work runs on the IO dispatcher.
 */
package com.evriro.mycoursemodule.course.courseFreeDemo

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.FreeDemoTopicsContainer
import com.evriro.mycoursemodule.data.TopicModel
import com.evriro.mycoursemodule.networking.Retrofit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class CourseFreeDemoViewModel(appContext: Application) : ViewModel() {
    /**
     * Kept so the background coroutine can resolve the fallback string resource.
     */
    private val application = appContext

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    private val _topics = MutableLiveData<List<TopicModel>>()
    val topics: LiveData<List<TopicModel>>
        get() = _topics

    fun apiCallFreeDemoTopicsList(courseSlug: String) {
        // The request carries a single entry, keyed "course_slug".
        val param = hashMapOf("course_slug" to courseSlug)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If networking is null the coroutine ends quietly, so observers receive neither
                // topics nor an error.
                val networking = Retrofit.networking ?: return@launch
                // The first parameter keeps its default value; only the request map is passed
                val response =
                    networking.getCourseFreeDemoDetailsAsync(params = param)?.await() ?: return@launch
                // A null status counts as failure, the same as false.
                if (response._status == true) {
                    val apiResponse: FreeDemoTopicsContainer? = response._data

                    // Both the container and its list must be non-null; an empty list still counts
                    // as success and is posted as topics.
                    if (apiResponse != null && apiResponse.topics != null)
                        _topics.postValue(apiResponse.topics)
                    else {
                        // The server's message is preferred, and topics_empty is used only when
                        // that message is null.
                        _errorMessage.postValue(
                            response._message ?: application.getString(R.string.topics_empty)
                        )
                    }
                } else {
                    _errorMessage.postValue(
                        response._message ?: application.getString(R.string.topics_empty)
                    )
                }
            } catch (e: Exception) {
                // Any exception, including a failed await, is logged and turned into the generic
                // topics_empty message.
                Timber.e("API_Exc: $e")
                _errorMessage.postValue(application.getString(R.string.topics_empty))
            }
        }
    }
}
