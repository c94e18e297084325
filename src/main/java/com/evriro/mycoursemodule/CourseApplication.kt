package com.evriro.mycoursemodule

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.data.ChapterModel
import com.evriro.mycoursemodule.data.CourseModel
import com.evriro.mycoursemodule.data.TopicModel
import com.evriro.mycoursemodule.dialogs.DialogInfo
import com.evriro.mycoursemodule.utils.SharePref
import com.evriro.mycoursemodule.utils.extensionFunctions.getTopicsWithVideosAndPurchasedOnly
import com.evriro.mycoursemodule.utils.goToPaymentActivity
import com.evriro.mycoursemodule.utils.goToQuizActivity
import com.evriro.mycoursemodule.utils.goToQuizAnalysisActivity
import com.evriro.mycoursemodule.utils.goToTopicContentScreen
import com.evriro.mycoursemodule.utils.goToTopicPdfScreen
import com.evriro.mycoursemodule.utils.goToTopicVideoDetailScreen
import com.garnetia.MyApplication
import timber.log.Timber
import us.zoom.sdk.JoinMeetingOptions
import us.zoom.sdk.JoinMeetingParams
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKInitParams
import us.zoom.sdk.ZoomSDKInitializeListener

/**
 * The course module's shared state and helpers. Inside this app MyApplication is the Application,
 * so the text, date and sharing helpers here are MyApplication's own.
 */
class CourseApplication {

    companion object {

        // The course whose schedule was opened last, its chapters and the chapter being read.
        // ChapterCompletedActivity moves on to the next chapter from these.
        var modelCourse: CourseModel? = null
        var chaptersList: List<ChapterModel> = emptyList()
        var currentChapterPos = 0

        // Placeholders, like the Razorpay keys that HomeActivity sets on CourseModule.
        var zoomSdkKey = "YOUR_ZOOM_SDK_KEY"
        var zoomSdkSecret = "YOUR_ZOOM_SDK_SECRET"

        val shareMessage: String get() = MyApplication.shareMessage

        fun d(tag: String, message: String) = Timber.tag(tag).d(message)

        fun changeDateFormat(date: String, oldFormat: String, newFormat: String) =
            MyApplication.changeDateFormat(date, oldFormat, newFormat)

        fun convertTimeIntoDuration(time: String) = MyApplication.convertTimeIntoDuration(time)

        fun convertTimeIntomilliseconds(time: String) = MyApplication.convertTimeIntomilliseconds(time)

        fun convertSecondsIntotext(seconds: Long) = MyApplication.convertSecondsIntotext(seconds)

        fun getHtmlFormattedString(text: String) = MyApplication.getHtmlFormattedString(text)

        fun handleBase64(text: String, context: Context, container: LinearLayout) =
            MyApplication.handleBase64(text, context, container)

        fun shareScreenShot(
            activity: Activity, view: View, message: String, showHideView: View?, solutionView: View, isWhatsApp: Boolean
        ) = MyApplication.shareScreenShot(activity, view, message, showHideView, solutionView, isWhatsApp)

        /**
         * Starts the Zoom SDK once; until it reports back, ZoomSDK.isInitialized stays false and
         * the topic lists only say so.
         */
        fun initializeSdk(context: Context) {
            val zoomSdk = ZoomSDK.getInstance()
            if (zoomSdk.isInitialized) return
            val params = ZoomSDKInitParams().apply {
                appKey = zoomSdkKey
                appSecret = zoomSdkSecret
                domain = "zoom.us"
            }
            zoomSdk.initialize(context.applicationContext, object : ZoomSDKInitializeListener {
                override fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int) {
                    d("ZoomSDK", "Initialize result $errorCode ($internalErrorCode)")
                }
            }, params)
        }

        /**
         * Joins the live class under the user's stored name.
         */
        fun joinMeeting(context: Context, meetingNo: String, password: String) {
            val params = JoinMeetingParams().apply {
                this.meetingNo = meetingNo
                this.password = password
                displayName = SharePref.getSharePreferenceStringValue("NAME")
            }
            val result = ZoomSDK.getInstance().meetingService?.joinMeetingWithParams(context, params, JoinMeetingOptions())
            d("ZoomSDK", "Join meeting $meetingNo: $result")
        }

        /**
         * The payment page for the course open in CourseDetailActivity.
         */
        fun openApplyForCoursePage(activity: Activity, showPromoLayout: Boolean) =
            activity.goToPaymentActivity(modelCourse, showPromoLayout, CourseDetailActivity.totalPayablePrice)

        fun openNextTopic(activity: Activity, position: Int, topics: ArrayList<TopicModel>) =
            openTopic(activity, topics, (position + 1 until topics.size).firstOrNull { isOpenable(topics[it]) })

        fun openPreviousTopic(activity: Activity, position: Int, topics: ArrayList<TopicModel>) =
            openTopic(activity, topics, (position - 1 downTo 0).firstOrNull { isOpenable(topics[it]) })

        fun openNextVideo(activity: Activity, position: Int, topics: ArrayList<TopicModel>) =
            openTopic(activity, topics, (position + 1 until topics.size).firstOrNull { topics[it].topicType == "video" })

        fun openPreviousVideo(activity: Activity, position: Int, topics: ArrayList<TopicModel>) =
            openTopic(activity, topics, (position - 1 downTo 0).firstOrNull { topics[it].topicType == "video" })

        // Live classes open from the chapter's topic list only; a quiz needs questions.
        private fun isOpenable(topic: TopicModel) = when (topic.topicType) {
            "video", "assignment", "content" -> true
            "quiz" -> (topic.questionCount ?: 0) > 0
            else -> false
        }

        /**
         * Opens topics[position] in place of the current screen, with the chapter list's rules: a
         * paid topic of a course not bought asks to buy (or to log in), and a locked topic of a
         * bought course says it is locked.
         */
        private fun openTopic(activity: Activity, topics: ArrayList<TopicModel>, position: Int?) {
            if (position == null) {
                Toast.makeText(activity, "No more topics in this chapter", Toast.LENGTH_SHORT).show()
                return
            }
            val topic = topics[position]
            when {
                !CourseDetailActivity.isCoursePurchased && topic.isFree != true ->
                    if (CourseModule.isUserLoggedIn) {
                        DialogInfo.showPurchaseCoursePromptDialog(activity) { openApplyForCoursePage(activity, true) }
                    } else {
                        DialogInfo.showLoginPromptDialog(activity)
                    }
                CourseDetailActivity.isCoursePurchased && !topic.isTopicUnlocked && !topic.shouldTopicBeUnlocked ->
                    DialogInfo.showGeneralErrorDialogWithoutTitle(activity, activity.getString(R.string.topic_lock_message)) {}
                else -> {
                    when (topic.topicType) {
                        "video" -> activity.goToTopicVideoDetailScreen(
                            topics, position, topics.getTopicsWithVideosAndPurchasedOnly()
                        )
                        "assignment" -> activity.goToTopicPdfScreen(topics, position)
                        "content" -> activity.goToTopicContentScreen(topics, position)
                        else -> topic.vtopicTest?.id?.let { activity.goToQuizAnalysisActivity(it, topic) }
                            ?: activity.goToQuizActivity(topic, false, 0)
                    }
                    activity.finish()
                }
            }
        }
    }
}
