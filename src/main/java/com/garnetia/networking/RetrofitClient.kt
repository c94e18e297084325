/*
 * Declares the app's POST endpoints as Retrofit service methods that return coroutine Deferred
 * results. Most send a string map as the body and default the Authorization header to a Bearer
 * token read from SharePref. That default is evaluated on each call that omits the argument.
 * Relative paths come from Urls and resolve against the base URL of whichever Retrofit instance
 * created the service.
 */
package com.garnetia.networking

import com.garnetia.data.BaseResponse
import com.garnetia.data.CourseListContainer
import com.garnetia.data.FeedbackModel
import com.garnetia.data.ImageSliderContainer
import com.garnetia.data.PackagesListContainer
import com.garnetia.data.QuizListContainer
import com.garnetia.utils.SharePref
import com.google.gson.JsonObject
import kotlin.jvm.JvmSuppressWildcards
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface RetrofitClient {
    @POST
    fun callPostApi(
        @Url url: String,
        @Header("Authorization") token: String =
            "Bearer " + SharePref.getSharePreferenceStringValue("access_token"),
        @Body params: Map<String, String>,
    ): Deferred<JsonObject>

    @POST
    @JvmSuppressWildcards
    fun getOrderId(
        @Url url: String,
        @Body params: Map<String, Any>
    ): Deferred<JsonObject>

    /**
     * Since token has a default and comes first, Kotlin callers skip it by naming the body, e.g.
     * getImagesInSliderAsync(params = map).
     */
    @POST(Urls.SLIDER_IMAGES)
    fun getImagesInSliderAsync(
        @Header("Authorization") token: String =
            "Bearer " + SharePref.getSharePreferenceStringValue("access_token"),
        @Body params: Map<String, String>
    ): Deferred<BaseResponse<ImageSliderContainer>>

    @POST(Urls.ENROLLED_COURSES_LIST)
    fun getMyEnrolledCoursesAsync(
        @Header("Authorization") token: String =
            "Bearer " + SharePref.getSharePreferenceStringValue("access_token"),
        @Body params: Map<String, String>
    ): Deferred<BaseResponse<CourseListContainer>>

    /**
     * Shares CourseListContainer with the enrolled list, so one response handler can serve both.
     */
    @POST(Urls.POPULAR_COURSES_LIST)
    fun getPopularCoursesAsync(
        @Header("Authorization") token: String =
            "Bearer " + SharePref.getSharePreferenceStringValue("access_token"),
        @Body params: Map<String, String>
    ): Deferred<BaseResponse<CourseListContainer>>

    @POST(Urls.TEST_SERIES_PACKAGES_LIST)
    fun getTestSeriesPackagesAsync(
        @Header("Authorization") token: String =
            "Bearer " + SharePref.getSharePreferenceStringValue("access_token"),
        @Body params: Map<String, String>
    ): Deferred<BaseResponse<PackagesListContainer>>

    /**
     * Same PackagesListContainer shape as getTestSeriesPackagesAsync, only for the user-package
     * path.
     */
    @POST(Urls.MY_PURCHASED_PACKAGES_LIST_CONTINUE_PREPARING)
    fun getMyPackagesContinueLearningAsync(
        @Header("Authorization") token: String =
            "Bearer " + SharePref.getSharePreferenceStringValue("access_token"),
        @Body params: Map<String, String>
    ): Deferred<BaseResponse<PackagesListContainer>>

    @POST(Urls.QUIZZES_LIST)
    fun getQuizzesListAsync(
        @Header("Authorization") token: String =
            "Bearer " + SharePref.getSharePreferenceStringValue("access_token"),
        @Body params: Map<String, String>
    ): Deferred<BaseResponse<QuizListContainer>>

    /**
     * Relative path, so this goes to the app's own API, not the payment provider's host.
     */
    @POST(Urls.RAZORPAY_PAYMENT_STATUS)
    fun checkRazorpayPaymentStatus(
        @Header("Authorization") token: String =
            "Bearer " + SharePref.getSharePreferenceStringValue("access_token"),
        @Body params: Map<String, String>
    ): Deferred<BaseResponse<QuizListContainer>>

    @POST(Urls.RAZORPAY_PAYMENT_CANCEL)
    fun razorpayPaymentCancel(
        @Header("Authorization") token: String =
            "Bearer " + SharePref.getSharePreferenceStringValue("access_token"),
        @Body params: Map<String, String>
    ): Deferred<BaseResponse<QuizListContainer>>

    /**
     * BaseResponse<Any> leaves the data part untyped, so the converter yields generic maps or
     * lists for it.
     */
    @POST(Urls.SUBMIT_FEEDBACK)
    fun submitFeedback(
        @Header("Authorization") token: String =
            "Bearer " + SharePref.getSharePreferenceStringValue("access_token"),
        @Body params: Map<String, String>
    ): Deferred<BaseResponse<Any>>

    /**
     * Only method without a body; the POST carries just the Authorization header.
     */
    @POST(Urls.GET_FEEDBACK)
    fun getFeedbackData(
        @Header("Authorization") token: String =
            "Bearer " + SharePref.getSharePreferenceStringValue("access_token")
    ): Deferred<BaseResponse<FeedbackModel>>
}
