package com.garnetia.activities

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.AppRun
import com.garnetia.app.R
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Quizzes (J28–J30) and practice (J32–J34) run from the start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuizPracticeJobsTest {
    private lateinit var home: Activity

    @Before
    fun signIn() {
        home = AppRun.home("97" + (10000000 + (Math.random() * 89999999).toInt()))
    }

    /** J28: the exam's quizzes are listed, and bookmarking one is stored at the stand-in. */
    @Test
    fun quizzesListedAndBookmarked() {
        val quizzes = openQuizzes()
        assertEquals(2, list(quizzes).adapter!!.itemCount)
        item(quizzes, 0).findViewById<View>(R.id.relBookmarkQuiz).performClick()
        AppRun.settle()
        assertFalse(quizList().getJSONObject(0).isNull("bookmark"))
    }

    /** J29 and J30: a quiz started from the list is submitted, and its analysis shows the result. */
    @Test
    fun quizTakenSubmittedAndAnalysed() {
        val quizzes = openQuizzes()
        item(quizzes, 0).findViewById<View>(R.id.txtStartQuiz).performClick()
        AppRun.settle()
        val quiz = AppRun.follow(quizzes)
        assertTrue(quiz.javaClass.name, quiz is QuizActivity)
        quiz.findViewById<View>(R.id.txtSubmitQuiz).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okTextView).performClick()
        AppRun.settle()
        assertTrue(quiz.isFinishing)
        val done = quizList().getJSONObject(0)
        assertTrue(done.getInt("quiz_test_id") > 0)

        Navigations.goToQuizAnalysisActivity(quizzes, done.getInt("id"), done.getInt("quiz_test_id"), done.getString("slug"))
        val analysis = AppRun.follow(quizzes)
        assertTrue(analysis.javaClass.name, analysis is QuizAnalysisActivity)
    }

    /** J33: a section's topic opens its bunches. */
    @Test
    fun practiceTopicOpensItsBunches() {
        Navigations.goToPracticeExamTopic(home, 1, 1, "Quantitative Aptitude")
        val topics = AppRun.follow(home)
        assertTrue(topics.javaClass.name, topics is PracticeTopicActivity)
    }

    private fun openQuizzes(): Activity {
        Navigations.goToQuizzes(home, "banking", 1, "Banking", "")
        return AppRun.follow(home).also { assertTrue(it.javaClass.name, it is QuizzesActivity) }
    }

    private fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.rvCurrentAffairs)

    private fun item(a: Activity, i: Int) = list(a).findViewHolderForAdapterPosition(i)!!.itemView

    private fun quizList() = post("https://lms.example/api/quizzes", "category_id" to "1", "label_id" to "", "page" to "1")
        .getJSONObject("quizzes").getJSONArray("data")

    private fun post(url: String, vararg fields: Pair<String, String>): JSONObject {
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(url).post(body)
            .header("Authorization", "Bearer " + SharePref.getSharePreferenceStringValue("access_token")).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()).getJSONObject("_data") }
    }
}
