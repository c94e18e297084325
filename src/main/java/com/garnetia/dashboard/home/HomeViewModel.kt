/*
 * Backs a home screen with seven LiveData feeds: slider images, a user-info object, enrolled
 * courses, popular courses, purchased packages, test-series packages and quizzes. Each loader
 * reads the selected sub-category id from shared preferences, launches its own IO coroutine on
 * viewModelScope and awaits a Retrofit deferred call. It then posts either the returned list or
 * null into its private MutableLiveData. apiCallStartLoadingAllData is the main entry point and
 * fires most loaders in one pass. The loaders share no state besides the stored category id, so
 * they can finish in any order.
 */
package com.garnetia.dashboard.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnetia.data.CourseModel
import com.garnetia.data.ImageSliderModel
import com.garnetia.data.PackageModel
import com.garnetia.data.QuizModel
import com.garnetia.data.UserInfo
import com.garnetia.networking.Retrofit
import com.garnetia.utils.MyConfigManager
import com.garnetia.utils.SharePref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Each feed pairs a private MutableLiveData with a read-only LiveData getter, so only this class
 * can write. Writes use postValue because they come from IO threads. For the list feeds, a posted
 * null means a false status or, for most loaders, an empty list.
 */
class HomeViewModel : ViewModel() {

    private val mutableImagesInSlider = MutableLiveData<List<ImageSliderModel>?>()
    val imagesInSlider: LiveData<List<ImageSliderModel>?> get() = mutableImagesInSlider

    /**
     * Carries the UserInfo from the slider response, not a boolean. It is posted whenever a
     * response arrives, even when the status is false, in which case it may be null.
     */
    private val mutableShowNotificationDot = MutableLiveData<UserInfo?>()
    val showNotificationDot: LiveData<UserInfo?> get() = mutableShowNotificationDot

    private val mutableMyEnrolledCourses = MutableLiveData<List<CourseModel>?>()
    val myEnrolledCourses: LiveData<List<CourseModel>?> get() = mutableMyEnrolledCourses

    private val mutablePopularCourses = MutableLiveData<List<CourseModel>?>()
    val popularCourses: LiveData<List<CourseModel>?> get() = mutablePopularCourses

    private val mutableMyPackagesPurchasedContinuePreparing =
        MutableLiveData<List<PackageModel>?>()
    val myPackagesPurchasedContinuePreparing:
            LiveData<List<PackageModel>?> get() = mutableMyPackagesPurchasedContinuePreparing

    private val mutableTestSeriesPackages = MutableLiveData<List<PackageModel>?>()
    val testSeriesPackages: LiveData<List<PackageModel>?> get() = mutableTestSeriesPackages


    private val mutableQuizzesList = MutableLiveData<List<QuizModel>?>()
    val quizzesList: LiveData<List<QuizModel>?> get() = mutableQuizzesList

    /**
     * Sends only category_id. Unlike the other list loaders, it posts the slider list unchanged,
     * so an empty list reaches observers as an empty list rather than null.
     */
    private fun apiCallImagesInSlider(
        category_subCategory_Slug: String = ""
    ) {
        // The stored Int is read at call time and interpolated into a string, so an id of 12 is
        // sent as "12".
        val category_id = SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId")

        val queryParams = hashMapOf(
            "category_id" to "$category_id"
        )

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If Retrofit.networking is null, the safe calls make the response null and
                // nothing is posted, so observers keep their previous value.
                val response = Retrofit.networking?.getImagesInSliderAsync(
                    params = queryParams
                )?.await()

                if (response != null) {

                    if (response.`_status`) {
                        mutableImagesInSlider.postValue(response.`_data`?.sliderImages)
                    } else
                        mutableImagesInSlider.postValue(null)

                    mutableShowNotificationDot.postValue(response.`_data`?.userInfo)
                }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
                e.printStackTrace()
            }
        }
    }


    //region Courses APIs
    private fun apiCallPopularCourses(
        category_subCategory_Slug: String = "",
        flag: Int = 1
    ) {
        val category_id = SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId")

        val queryParams = hashMapOf(
            "category_id" to "$category_id",
            "flag" to "$flag",
        )

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = Retrofit.networking?.getPopularCoursesAsync(
                    params = queryParams
                )?.await()

                if (response != null) {

                    // With a true status, a non-empty list is posted as is and an empty list
                    // becomes null. If _data or courses is null, nothing is posted. For example,
                    // courses=[] posts null, while courses=null leaves the old value.
                    if (response.`_status`) {
                        response.`_data`?.let { container ->
                            val listData = container.courses
                            listData?.run {
                                mutablePopularCourses.postValue(if (isNotEmpty()) this else null)
                            }
                        }
                    } else
                        mutablePopularCourses.postValue(null)
                }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
            }
        }
    }

    /**
     * Follows the same status, empty and null rules as the popular-courses loader, but reads the
     * packages field and feeds the test-series stream.
     */
    private fun apiCallTestSeriesPackageList(
        category_subCategory_Slug: String = "",
        flag: Int = 1
    ) {
        val category_id = SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId")

        val queryParams = hashMapOf(
            "category_id" to "$category_id",
            "flag" to "$flag",
        )

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = Retrofit.networking?.getTestSeriesPackagesAsync(
                    params = queryParams
                )?.await()

                if (response != null) {

                    if (response.`_status`) {
                        response.`_data`?.let { container ->
                            val listData = container.packages
                            listData?.run {
                                mutableTestSeriesPackages.postValue(if (isNotEmpty()) this else null)
                            }
                        }
                    } else
                        mutableTestSeriesPackages.postValue(null)
                }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
            }
        }
    }

    /**
     * This loader is public, so a screen can refresh enrolled courses on its own without reloading
     * the rest. The flag defaults to 1, as in the other loaders.
     */
    fun apiCallMyEnrolledCourses(
        categorySlug: String = "",
        flag: Int = 1
    ) {
        val category_id = SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId")

        val queryParams = hashMapOf(
            "category_id" to "$category_id",
            "flag" to "$flag",
        )

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = Retrofit.networking?.getMyEnrolledCoursesAsync(
                    params = queryParams
                )?.await()

                if (response != null) {

                    if (response.`_status`) {
                        response.`_data`?.let { container ->
                            val listData = container.courses
                            listData?.run {
                                mutableMyEnrolledCourses.postValue(if (isNotEmpty()) this else null)
                            }
                        }
                    } else
                        mutableMyEnrolledCourses.postValue(null)
                }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
            }
        }
    }
    //endregion


    //region Packages APIs
    private fun apiCallMyPackagesListContinueLearning(
        queryParams: HashMap<String, String>,
    ) {
        // This loader and the quiz loader take ready-made query params from the caller instead of
        // building them from the stored category id.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = Retrofit.networking?.getMyPackagesContinueLearningAsync(
                    params = queryParams
                )?.await()
                // Logs the whole response object at debug level, before the null check, so a null
                // response also shows up in the log.
                Log.d(
                    "MyPackagesListContinue",
                    "getMyPackagesContinueLearningAsync Response " + response
                )
                if (response != null) {

                    if (response.`_status`) {
                        response.`_data`?.let { container ->
                            val listData = container.packages
                            listData?.run {
                                // An empty package list becomes null here, the same as in the
                                // course loaders.
                                mutableMyPackagesPurchasedContinuePreparing.postValue(if (isNotEmpty()) this else null)
                            }
                        }
                    } else
                        mutableMyPackagesPurchasedContinuePreparing.postValue(null)
                }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
            }
        }
    }
    //endregion


    private fun apiCallQuizzesList(
        queryParams: HashMap<String, String>,
    ) {
        // Same pattern, reading quizList. A false status posts null, and a null _data or null
        // quizList posts nothing.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = Retrofit.networking?.getQuizzesListAsync(
                    params = queryParams
                )?.await()

                if (response != null) {

                    if (response.`_status`) {
                        response.`_data`?.let { container ->
                            val listData = container.quizList
                            listData?.run {
                                mutableQuizzesList.postValue(if (isNotEmpty()) this else null)
                            }
                        }
                    } else
                        mutableQuizzesList.postValue(null)
                }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
            }
        }
    }


    /**
     * categorySlug is passed through to the loaders, but only category_id and flag reach the
     * requests. The category comes from shared preferences, not from this argument.
     */
    fun apiCallStartLoadingAllData(
        categorySlug: String = "",
        flag: Int = 1
    ) {

        // Each apiCall function starts its own IO coroutine and returns at once. The delays only
        // space out when requests start; they do not wait for responses, so results can arrive in
        // any order. A member's enrolled courses and bought packages load too; quizzes are not loaded
        // here and need their own call.
        viewModelScope.launch(Dispatchers.Default) {
            // Only registered users get the enrolled-courses and purchased-packages requests.
            // These start together with the slider request, with no delay between them.
            if (MyConfigManager.isRegisteredUser()) {
                apiCallMyEnrolledCourses(categorySlug, flag)
                // Builds the same category_id and flag pair that apiCallMyEnrolledCourses builds
                // internally, so both requests read the preference separately.
                apiCallMyPackagesListContinueLearning(hashMapOf("category_id" to "${SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId")}", "flag" to "$flag"))
            }

            apiCallImagesInSlider(category_subCategory_Slug = categorySlug)
            // delay suspends only this Default-dispatcher coroutine and does not block a thread.
            // Because viewModelScope owns it, clearing the ViewModel cancels any requests not yet
            // started.
            delay(300)

            apiCallPopularCourses(
                category_subCategory_Slug = categorySlug,
                flag = flag
            )
            delay(300)

            apiCallTestSeriesPackageList(category_subCategory_Slug = categorySlug, flag = flag)
            // No call follows this last delay, so it only keeps the outer coroutine alive about
            // 300 ms longer. Starting all requests takes about 900 ms in total.
            delay(300)
        }
    }

}
