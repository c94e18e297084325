/*
 * Fetches the course listing and the user's purchased courses with Retrofit on the IO dispatcher
 * inside viewModelScope. Results go into private MutableLiveData fields that are exposed as
 * read-only LiveData. Failed, empty or exception responses from either request post a message to
 * the shared errorMessage stream. The code uses postValue throughout because the work runs off the
 * main thread.
 */
package com.evriro.mycoursemodule.course.courseListing

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.BaseResponse
import com.evriro.mycoursemodule.data.CourseListContainer
import com.evriro.mycoursemodule.data.CourseModel
import com.evriro.mycoursemodule.data.MyCourseModel
import com.evriro.mycoursemodule.networking.Retrofit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

open class CourseListingViewModel(appContext: Application) : ViewModel() {

    private val application = appContext
    private val _courses: MutableLiveData<List<CourseModel>> = MutableLiveData()
    private val _myCourses: MutableLiveData<MyCourseModel> = MutableLiveData()
    private val _errorMessage: MutableLiveData<String> = MutableLiveData()

    val courses: LiveData<List<CourseModel>>
        get() = _courses
    val mycourses: LiveData<MyCourseModel>
        get() = _myCourses
    val errorMessage: LiveData<String>
        get() = _errorMessage

    // Course List API Call
    fun apiCallCourseListing(categorySlug: String, categoryId: String) {

        // Only category_id goes into the request parameters.
        val data = HashMap<String, String>().apply {
            this["category_id"] = categoryId
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val call: Deferred<BaseResponse<CourseListContainer>>? =
                    Retrofit.networking?.getCourseListingAsync(params = data)
                // When the networking instance or the deferred call is null, nothing is posted to
                // any LiveData.
                call?.let {
                    val baseResponse = it.await()
                    baseResponse?.let {
                        if (it._status) {
                            // The list is built when at least one of courses or packages is
                            // present. Otherwise the server message is posted, or the
                            // courses_empty string when that message is null.
                            if (it._data?.courses != null || it._data?.packages != null) {

                                // Packages are flagged and listed ahead of the regular courses
                                val coursesFinal: List<CourseModel>? = it._data?.packages ?: arrayListOf()
                                // Packages are flagged before the courses are appended, so only
                                // package entries carry isPackage. For example, packages [P1, P2]
                                // and courses [C1] give [P1*, P2*, C1]. Null packages give just
                                // the courses.
                                coursesFinal?.forEach { model -> model.isPackage = true }
                                it._data?.courses?.let { it1 -> (coursesFinal as ArrayList<CourseModel>).addAll(it1) }

                                _courses.postValue(coursesFinal)
                            } else {
                                _errorMessage.postValue(it._message?: application.getString(R.string.courses_empty))
                            }
                        } else {
                            _errorMessage.postValue(it._message?: application.getString(R.string.courses_empty))
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from the request or from parsing ends here, and the UI gets the
                // generic some_error_occurred text.
                Timber.e("API_Exc: $e")
                _errorMessage.postValue(application.getString(R.string.some_error_occurred))
            }
        }
    }

    /**
     * Follows the same flow as the listing call, with no parameters. On success it posts _data as
     * received, without checking for null or emptiness.
     */
    fun apiCallMyPurchasedCourses(){

        val data = HashMap<String, String>()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val call: Deferred<BaseResponse<MyCourseModel>>? =
                    Retrofit.networking?.getMyCoursesV2Async(params = data)
                call?.let {
                    val baseResponse = it.await()
                    baseResponse?.let {
                        if (it._status) {
                            _myCourses.postValue(it._data)
                        } else {
                            _errorMessage.postValue(it._message?: application.getString(R.string.courses_empty))
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
                _errorMessage.postValue(application.getString(R.string.some_error_occurred))
            }
        }
    }
}
