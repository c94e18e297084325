/*
 * Activity extension functions that each build an explicit Intent for one screen, attach extras
 * under string keys and start it from the calling activity. Each receiving activity must read the
 * same key names. Some keys are reused across functions with different value types: "Topic"
 * carries a single TopicModel for the quiz screens but a whole list for the topic screens. Only
 * the video launcher can hold the launch back: it first checks the shared audio player and may ask
 * the user to stop it.
 */
package com.evriro.mycoursemodule.utils

import android.app.Activity
import android.content.Intent
import com.evriro.mycoursemodule.course.chapter.ChapterCompletedActivity
import com.evriro.mycoursemodule.course.chapter.ChapterTopicsListingActivity
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.course.courseListing.MyCoursesPurchasedListingActivity
import com.evriro.mycoursemodule.course.payment.PaymentActivity
import com.evriro.mycoursemodule.course.payment.transactions.MyTransactionsActivity
import com.evriro.mycoursemodule.course.quiz.QuizAnalysisCourseActivity
import com.evriro.mycoursemodule.course.quiz.QuizQnAActivity
import com.evriro.mycoursemodule.course.topic.TopicContentActivity
import com.evriro.mycoursemodule.course.topic.TopicPdfActivity
import com.evriro.mycoursemodule.course.topic.TopicVideoDetailActivity
import com.evriro.mycoursemodule.data.ChapterModel
import com.evriro.mycoursemodule.data.CourseModel
import com.evriro.mycoursemodule.data.TopicModel
import com.evriro.mycoursemodule.dialogs.DialogInfo

/**
 * The extra keys used here ("Course", "CouponId", "ShowPromoLayout", "TotalPayableAmount") must match the
 * names PaymentActivity reads. A null course or amount is still put as an extra.
 */
fun Activity.goToPaymentActivity(course: CourseModel?, showPromoLayout: Boolean, totalPayableAmount: Double?, couponId: Int? = null) {
    val intent = Intent(this, PaymentActivity::class.java)
    intent.putExtra("Course", course)
    intent.putExtra("CouponId", couponId)
    intent.putExtra("ShowPromoLayout", showPromoLayout)
    intent.putExtra("TotalPayableAmount", totalPayableAmount)
    startActivity(intent)
}

fun Activity.goToChapterCompleteActivity() {
    val intent = Intent(this, ChapterCompletedActivity::class.java)
    startActivity(intent)
}

fun Activity.goToQuizActivity(topic: TopicModel, isFromSolution: Boolean, topicTestId : Int) {
    val intent = Intent(this, QuizQnAActivity::class.java)
    intent.putExtra("Topic", topic)
    // The quiz and analysis screens share the snake_case key "topic_test_id", unlike the
    // capitalised keys used elsewhere.
    intent.putExtra("is_from_solution", isFromSolution)
    intent.putExtra("topic_test_id", topicTestId)

    startActivity(intent)
}

/**
 * Sends the same "topic_test_id" and "Topic" keys as goToQuizActivity, so both quiz screens read
 * one set of names.
 */
fun Activity.goToQuizAnalysisActivity(topicTestId : Int, topic: TopicModel) {
    val intent = Intent(this, QuizAnalysisCourseActivity::class.java)
    intent.putExtra("topic_test_id", topicTestId)
    intent.putExtra("Topic", topic)
    startActivity(intent)
}

fun Activity.goToChapterTopicsListingScreen(chapter: ChapterModel, course: CourseModel?, totalPayableAmount: Double?) {
    val intent = Intent(this, ChapterTopicsListingActivity::class.java)
    intent.putExtra("Chapter", chapter)
    intent.putExtra("Course", course)
    intent.putExtra("TotalPayableAmount", totalPayableAmount)
    startActivity(intent)
}

/**
 * Both flags default to false, so callers that don't pass them open the plain course detail view.
 */
fun Activity.goToCourseDetailTabbedScreen(course: CourseModel, isFromBatch: Boolean = false, fromLibrary: Boolean = false) {
    val intent = Intent(this, CourseDetailActivity::class.java)
    intent.putExtra("Course", course)
    intent.putExtra("is_from_batch", isFromBatch)
    intent.putExtra("is_from_library", fromLibrary)
    startActivity(intent)
}

/**
 * pos indexes topics, so it must be a valid index; otherwise the topics[pos] lookup below throws
 * before anything is launched.
 */
fun Activity.goToTopicVideoDetailScreen(topics: ArrayList<TopicModel>, pos: Int, topicsWhichAreVideos: ArrayList<TopicModel>?) {

    // Local function that captures the Activity receiver, so the immediate path and the dialog
    // path start an identical Intent.
    fun launch() {
        val intent = Intent(this, TopicVideoDetailActivity::class.java)
        // "Topic" holds the whole list here, and "position" tells the target which entry to open.
        intent.putExtra("Topic", topics)
        intent.putExtra("position", pos)
        intent.putParcelableArrayListExtra("TopicsWhichAreVideos", topicsWhichAreVideos)
        startActivity(intent)
    }

    // The dialog is needed only when audio is playing for a different topic. If nothing is
    // playing, or the playing audio belongs to the selected topic, the screen opens at once.
    return if (MyExoPlayerAudioManager.isPlaying() && topics[pos].topicId != MyExoPlayerAudioManager.topicId) {

        // The first callback does nothing, so choosing that option leaves the audio playing and
        // opens no screen.
        DialogInfo.showConfirmationDialog(this, "Warning", "Stop currently playing audio?", {

        }, {
            // The player is paused, released and its notification removed before launching, so the
            // old audio is stopped before the video screen opens.
            MyExoPlayerAudioManager.onPausePlayer(applicationContext) {}
            MyExoPlayerAudioManager.releasePlayerIfNotPlaying(applicationContext)
            MyExoPlayerAudioManager.removeNotificationPlayer(applicationContext)
            launch()
        })

    } else {
        launch()
    }
}

fun Activity.goToTopicContentScreen(topics: ArrayList<TopicModel>, pos: Int) {
    val intent = Intent(this, TopicContentActivity::class.java)
    intent.putExtra("Topic", topics)
    intent.putExtra("position", pos)
    startActivity(intent)
}

fun Activity.goToTopicPdfScreen(topics: ArrayList<TopicModel>, pos: Int) {
    val intent = Intent(this, TopicPdfActivity::class.java)
    intent.putExtra("Topic", topics)
    intent.putExtra("position", pos)
    startActivity(intent)
}

fun Activity.goToMyTransactionsScreen() {
    val intent = Intent(this, MyTransactionsActivity::class.java)
    // The mode constant lets the target screen tell how it was opened.
    intent.putExtra("MyTransactionGoToMode", MyTransactionsGoToModes.MY_TRANSACTIONS)
    startActivity(intent)
}

fun Activity.goToMyPurchasedCoursesScreen() {
    val intent = Intent(this, MyCoursesPurchasedListingActivity::class.java)
    // This targets a different activity but reuses the "MyTransactionGoToMode" key, with
    // MY_PURCHASES as the value.
    intent.putExtra("MyTransactionGoToMode", MyTransactionsGoToModes.MY_PURCHASES)
    startActivity(intent)
}
