/*
 * Fetches course and package details for a course detail screen and exposes them as LiveData. Each
 * call builds a string parameter map, launches a coroutine on the IO dispatcher in viewModelScope,
 * awaits the response, and then posts either the payload or an error message. Both calls share a
 * single error stream. A usable payload ends the coroutine early. Any other outcome falls through
 * to the server's message or to a string resource.
 */
package com.evriro.mycoursemodule.course.courseDetail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.BaseResponse
import com.evriro.mycoursemodule.data.CourseDetailContainer
import com.evriro.mycoursemodule.data.CourseModel
import com.evriro.mycoursemodule.data.PackageDetailModel
import com.evriro.mycoursemodule.data.Packages
import com.evriro.mycoursemodule.networking.Retrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class CourseDetailViewModel(
    private val appContext: Application
) : ViewModel() {

    val _courseDetails: MutableLiveData<CourseModel> = MutableLiveData()
    private val _errorMessage: MutableLiveData<String> = MutableLiveData()
    private val _packageDetails: MutableLiveData<Packages> = MutableLiveData()

    val courseDetails: LiveData<CourseModel>?
        get() = _courseDetails

    /**
     * Both API calls post to this one stream, so an observer cannot tell from it alone which
     * request failed.
     */
    val errorMessage: LiveData<String>
        get() = _errorMessage

    val packageDetails: LiveData<Packages>
        get() = _packageDetails

    fun setCourseDetails(data: LiveData<CourseModel>?) {

    }


    fun apiCallCourseDetails(courseSlug: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["course_slug"] = courseSlug
        // Because the work runs off the main thread, results go out through postValue. The
        // coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            var responseObj: BaseResponse<CourseDetailContainer>? = null
            try {
                responseObj = Retrofit.networking?.getCourseDetailsAsync(params = paramsMap)?.await()// store api response

                // A null response posts nothing, to either the details or the error stream. This
                // includes the case where the networking client itself is null.
                if (responseObj != null) {// if api is success then call api success data
                    if (responseObj._status) {
                        responseObj._data?.course?.let {
                            _courseDetails.postValue(it)
                            // Returning from the launch here skips the error posting below.
                            // Without it, a successful load would also emit an error message.
                            return@launch
                        }
                    }

                    responseObj._message?.let {
                        _errorMessage.postValue(it)
                    } ?: run {
                        _errorMessage.postValue(appContext.getString(R.string.courses_details_empty))
                    }
                }
            } catch (e: Exception) {// catch exception
                // Any exception, including one thrown by await, is logged and replaced with the
                // generic error string.
                Timber.e("API_Exc: $e")
                _errorMessage.postValue(appContext.getString(R.string.some_error_occurred))

            }

        }
    }

    fun apiCallPackageDetail(
        courseSlug: String,
        categoryId: Int,
        isFromLibrary: Boolean = false
    ) {
        val paramsMap = HashMap<String, String>()
        paramsMap["slug"] = courseSlug
        paramsMap["category_id"] = categoryId.toString()
        // The flag is added only when true; otherwise the key is left out rather than sent as "0".
        // For example, slug "abc", id 5 and library true give slug=abc, category_id=5,
        // package_flag=1.
        if (isFromLibrary)
            paramsMap["package_flag"] = "1"

        viewModelScope.launch(Dispatchers.IO) {
            var responseObj: BaseResponse<PackageDetailModel>? = null
            try {
                responseObj = Retrofit.networking?.getPackageDetail(params = paramsMap)?.await()

                responseObj?.let {
                    if (it._status) {
                        it._data?.packages?.let { packageData ->
                            _packageDetails.postValue(packageData)
                            return@launch
                        }
                    }
                    it._message?.let { message ->
                        _errorMessage.postValue(message)
                    } ?: run {
                        _errorMessage.postValue(appContext.getString(R.string.courses_details_empty))
                    }
                }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
                _errorMessage.postValue(appContext.getString(R.string.some_error_occurred))
            }
        }
    }
}
