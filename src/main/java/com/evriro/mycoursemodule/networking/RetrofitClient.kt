/*
 * Declares the Retrofit endpoints the course module calls for course lists, chapters, topics,
 * quizzes, video details, coupons and payments. Each method maps to one path resolved against the
 * Retrofit base URL and returns a Deferred that a coroutine awaits for the decoded body. Most
 * methods default their Authorization header to a bearer string built from
 * CourseModule.appendAccessToken(). The default is evaluated on each call, so the next request
 * picks up a changed token. Most responses come wrapped in BaseResponse; the quiz details,
 * solution and stats calls, and the video and order-id calls, decode their bodies directly.
 */
package com.evriro.mycoursemodule.networking

import app.helpers.appendAccessToken
import com.google.gson.JsonObject
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.course.quiz.QuizAnalysisCourseModel
import com.evriro.mycoursemodule.course.quiz.QuizQnAModel
import com.evriro.mycoursemodule.course.quiz.SolutionModel
import com.evriro.mycoursemodule.data.BaseResponse
import com.evriro.mycoursemodule.data.BuyCourseResponseContainer
import com.evriro.mycoursemodule.data.CCAvenueTransactionResponseContainer
import com.evriro.mycoursemodule.data.ChapterDetailsContainer
import com.evriro.mycoursemodule.data.CouponApplyResponseContainer
import com.evriro.mycoursemodule.data.CourseDetailContainer
import com.evriro.mycoursemodule.data.CourseListContainer
import com.evriro.mycoursemodule.data.FreeDemoTopicsContainer
import com.evriro.mycoursemodule.data.MyCourseModel
import com.evriro.mycoursemodule.data.MyTransactionsResponseContainer
import com.evriro.mycoursemodule.data.PackageDetailModel
import com.evriro.mycoursemodule.data.PaytmGenerateChecksumResponseContainer
import com.evriro.mycoursemodule.data.PaytmTransactionStatusResponseContainer
import com.evriro.mycoursemodule.data.ScheduleChaptersContainer
import com.evriro.mycoursemodule.data.TopicDetailsContainer

import kotlin.jvm.JvmSuppressWildcards

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime. A Deferred return type works only when the
 * Retrofit instance has a call adapter producing Deferred. The Map, JsonObject and model types
 * also need a converter able to handle them.
 */
interface RetrofitClient {

    /**
     * As in the other Map-bodied POSTs, params is serialized as the request body, so its keys are
     * the field names the server receives.
     */
    @POST("video-course/courses")
    fun getCourseListingAsync(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<CourseListContainer>>

    @POST("video-course/courses/package")
    fun getPackageDetail(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<PackageDetailModel>>

    /**
     * Differs from applyPromoCodeAsync in two ways: its path has no video-course prefix, and its
     * payload stays a raw JsonObject, so callers read fields by name.
     */
    @POST("coupons/apply")
    fun packageCouponApply(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<JsonObject>>

    /**
     * The version-2 path decodes into MyCourseModel, while getMyCoursesAsync uses the video-course
     * path and decodes into CourseListContainer.
     */
    @POST("version-2/user/my-courses")
    fun getMyCoursesV2Async(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<MyCourseModel>>

    @POST("video-course/user/my-courses")
    fun getMyCoursesAsync(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<CourseListContainer>>

    @POST("video-course/courses/details")
    fun getCourseDetailsAsync(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<CourseDetailContainer>>

    @POST("video-course/courses/free-demo")
    fun getCourseFreeDemoDetailsAsync(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<FreeDemoTopicsContainer>>

    @POST("video-course/courses/chapters")
    fun getCourseScheduleChaptersAsync(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<ScheduleChaptersContainer>>

    @POST("video-course/chapter/details")
    fun getChapterDetailsTopicListingAsync(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<ChapterDetailsContainer>>

    /**
     * The payload is a raw JsonObject, so any field the caller reads is looked up by name rather
     * than through a model.
     */
    @POST("video-course/chapter/complete-status")
    fun getChapterCompleteStatus(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<JsonObject>>

    @POST("video-course/topic/details")
    fun getTopicDetailsAsync(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<TopicDetailsContainer>>

    /**
     * Uses the same path as getTopicDetailsAsync, but the body is decoded straight into
     * QuizQnAModel with no BaseResponse wrapper.
     */
    @POST("video-course/topic/details")
    fun getQuizDetails(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<QuizQnAModel>

    /**
     * The payload is typed Any, so the converter keeps whatever structure arrives without mapping
     * it to a model.
     */
    @POST("video-course/user/update-topic-unlock")
    fun updateTopicUnlockStatusAsync(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<Any>>

    /**
     * The path string must match the server route character for character, or the request fails.
     */
    @POST("video-course/topic/mark-comlete")
    fun markTopicCompletedAsync(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<JsonObject>>

    /**
     * A GET with no body: only the Authorization header identifies whose transactions are
     * returned.
     */
    @GET("video-course/transactions")
    fun getMyTransactionsAsync(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}"): Deferred<BaseResponse<MyTransactionsResponseContainer>>

    @POST("version-2/transactions")
    fun saveTransaction(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<JsonObject>>

    @POST("video-course/transactions")
    fun buyCoursePlaceOrderAsync(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<BuyCourseResponseContainer>>

    @POST("video-course/coupons/apply")
    fun applyPromoCodeAsync(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<CouponApplyResponseContainer>>

    /**
     * Both Razorpay calls declare CourseListContainer as their payload type, the same type used by
     * the course listing.
     */
    @POST("version-2/transactions/check-razorpay-response")
    fun checkRazorpayPaymentStatus(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<CourseListContainer>>

    @POST("version-2/transactions/payment-cancel")
    fun razorpayPaymentCancel(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<CourseListContainer>>

    /**
     * The checksum result comes back inside BaseResponse, like the status check that follows.
     */
    @POST("video-course/transactions/paytm-get-checksum")
    fun paytmGenerateChecksumAsync(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<PaytmGenerateChecksumResponseContainer>>

    @POST("video-course/transactions/paytm-payment-response")
    fun paytmCheckTransactionStatusAsync(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<PaytmTransactionStatusResponseContainer>>

    /**
     * Uses the same BaseResponse wrapper as the Paytm status call but decodes its payload into
     * CCAvenueTransactionResponseContainer.
     */
    @POST("video-course/transactions/check-order-status")
    fun ccAvenueCheckTransactionStatusAsync(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<BaseResponse<CCAvenueTransactionResponseContainer>>

    /**
     * There is no default here, so the caller passes the whole Authorization value. videoId is
     * URL-encoded into the path, and the body comes back as a String, which needs a converter that
     * yields raw strings.
     */
    @GET("videos/{id}")
    fun getVimeoVideoInfoAsync(@Header("Authorization") token: String, @Path("id") videoId: String): Deferred<String>

    /**
     * Returns a bare JsonObject rather than a BaseResponse, so callers parse the fields
     * themselves.
     */
    @POST("version-2/vimeo-details")
    fun vimeoVideoDetails(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: Map<String, String>): Deferred<JsonObject>

    @POST
    @JvmSuppressWildcards
    fun getOrderId(@Url url: String, @Body params: Map<String, Any>): Deferred<JsonObject>

    //Quiz
    @POST("video-course/quizzes/save")
    fun saveQuiz(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: JsonObject): Deferred<BaseResponse<JsonObject>>

    /**
     * Like the other quiz calls, the body is a prebuilt JsonObject, so the caller decides its
     * fields and nesting.
     */
    @POST("video-course/quizzes/report-question")
    fun reportQuiz(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: JsonObject): Deferred<BaseResponse<Any>>

    /**
     * Only success or failure matters to the caller, since the payload is typed Any.
     */
    @POST("video-course/quizzes/pause")
    fun pauseQuiz(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: JsonObject): Deferred<BaseResponse<Any>>

    /**
     * The solution is decoded directly into SolutionModel, with no BaseResponse wrapper.
     */
    @POST("video-course/quizzes/solution")
    fun quizSolution(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: JsonObject): Deferred<SolutionModel>

    /**
     * The statistics are decoded directly into QuizAnalysisCourseModel, also without the wrapper.
     */
    @POST("video-course/quizzes/stats")
    fun quizStats(@Header("Authorization") token: String = "Bearer ${CourseModule.appendAccessToken()}", @Body params: JsonObject): Deferred<QuizAnalysisCourseModel>

}
