/*
 * Loads a course's chapters on the IO dispatcher and publishes them through two LiveData streams:
 * one for the chapter list and one for error text. postValue is used because the coroutine runs
 * off the main thread. A false status, missing chapters or a thrown exception each post a message,
 * falling back to the chapters_empty string. A null networking instance or a null response ends
 * the request with nothing posted.
 */
package com.evriro.mycoursemodule.course.courseSchedule

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.ChapterModel
import com.evriro.mycoursemodule.networking.Retrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class CourseScheduleViewModel(private val appContext: Application) : ViewModel() {
    /**
     * The mutable backing field stays private; observers see only the read-only LiveData.
     */
    private val _chapters = MutableLiveData<List<ChapterModel>>()
    val chapters: LiveData<List<ChapterModel>>
        get() = _chapters

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    fun apiCallCourseScheduleChaptersList(courseSlug: String) {
        val params = hashMapOf(
            "course_slug" to courseSlug
        )
        // viewModelScope cancels this request when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val apiInterface = Retrofit.networking ?: return@launch
                val response = apiInterface.getCourseScheduleChaptersAsync(params = params)?.await()
                    ?: return@launch
                    // A true status with no chapters is still treated as an error, not as an empty
                    // list.
                    if (response._status) {
                        val chapterList =
                            response._data?.chapters
                        if (chapterList != null) {
                            _chapters.postValue(chapterList)
                        } else {
                            _errorMessage.postValue(
                                response._message
                                    ?: appContext.getString(R.string.chapters_empty)
                            )
                        }
                    }else {
                        _errorMessage.postValue(
                            response._message
                                ?: appContext.getString(R.string.chapters_empty)
                        )
                    }
            } catch (e: Exception) {
                // Exceptions are logged with their detail, but observers only get the generic
                // message.
                Timber.e("API_Exc: $e")
                _errorMessage.postValue(appContext.getString(R.string.chapters_empty))
            }
        }
    }
}
