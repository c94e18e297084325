package com.garnetia.viewmodels

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.androidnetworking.AndroidNetworking
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.utils.SharePref
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIn

/**
 * Quizzes and practice (J28–J34) against the backend stand-in: an exam's quiz labels through
 * LabelViewModel; the quiz list by label, a quiz paused, resumed and submitted and its result, and
 * a practice bunch answered and submitted, through FastNetworking calls made as Home.getQuizzes,
 * QuizzesViewModel and PracticeViewModel make them (those wait on MyApplication, not built yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuizPracticeTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun logIn() {
        SharePref.initializeSharePref(context)
        AndroidNetworking.initialize(context, OkHttpClient())
        val mobile = "97" + (10000000 + (Math.random() * 89999999).toInt())
        val lms = "https://lms.example/api/"
        call(FastNetworking.makeCallPost(lms + "version-2/send-otp", "T", hashMapOf("mobile_number" to mobile), false, context))
        val code = StandIn.logFile().readLines().last { it.startsWith("SMS to $mobile: ") }.replace(Regex(".*: (\\d+) .*"), "$1")
        val login = call(FastNetworking.makeCallPost(lms + "version-2/mobile-number-register", "T",
            hashMapOf("mobile_number" to mobile, "one_time_password" to code, "platform" to "ANDROID"), false, context))
        SharePref.saveSharedPreferenceStringValue("access_token", login.getJSONObject("_data").getString("access_token"))
        SharePref.saveSharedPreferenceIntValue("LocalSelectedSubCatId", 1)
    }

    @Test
    fun labelsFilterTheQuizList() {
        val vm = LabelViewModel()
        vm.getLabelData(CompositeDisposable(), context, "ibps-po")
        assertEquals(listOf("Daily quiz"), await(vm.labelList).map { it.name })
        val stored = Executors.newSingleThreadExecutor().submit<List<Int>> { MyDB.getDb(context)!!.quizDao().getLabelData().map { it.labelId } }
        assertEquals(listOf(1), stored.get())

        assertEquals(listOf("arithmetic-warm-up"), slugs(quizzes("1")))
        assertEquals(listOf("reasoning-starter", "arithmetic-warm-up"), slugs(quizzes("")))
    }

    @Test
    fun quizPausedResumedSubmittedAndAnalysed() {
        val quiz = post(QUIZ + "quizzes/quiz", hashMapOf("quiz_slug" to "arithmetic-warm-up")).getJSONObject("quiz")
        assertEquals(2, quiz.getJSONArray("questions").length())
        assertTrue(quiz.isNull("paused_quiz"))

        val pause = JSONObject("{quiz_id:1,data:{timeLeft:200,activeQuestion:2,questions:[{id:1,givenAnswer:2,isVisited:true}]}}")
        postJson(QUIZ + "quizzes/pause", pause)
        val resumed = post(QUIZ + "quizzes/quiz", hashMapOf("quiz_slug" to "arithmetic-warm-up")).getJSONObject("quiz")
        assertEquals(2, resumed.getJSONObject("paused_quiz").getJSONObject("data").getInt("activeQuestion"))
        assertEquals(1, quizzes("1").getJSONObject(0).getInt("paused_quiz_count"))

        // Option 2 is right for question 1, option 6 wrong for question 2.
        val test = postJson(QUIZ + "quizzes/save", JSONObject("{quiz_id:1,time_taken:40,questions:[{id:1,given_answer:2},{id:2,given_answer:6}]}"))
            .getJSONObject("quiz_test")
        assertEquals(listOf(2, 1, 1), listOf(test.getInt("attempted_questions"), test.getInt("correct_answers"), test.getInt("incorrect_answers")))

        val stats = post(QUIZ + "quizzes/stats", hashMapOf("quiz_test_id" to test.getString("id")))
        val questions = stats.getJSONObject("quiz_test").getJSONArray("quiz_test_questions")
        assertEquals(listOf(true, false), (0 until 2).map { questions.getJSONObject(it).getBoolean("is_correct") })
        assertTrue(stats.getJSONObject("rank").getInt("rank") >= 1)
        assertEquals(listOf("reasoning-starter"), slugs(stats.getJSONObject("next_quizzes").getJSONArray("data")))
        assertEquals(test.getInt("id"), quizzes("1").getJSONObject(0).getInt("quiz_test_id"))
    }

    @Test
    fun practiceBunchAnsweredAndSubmitted() {
        val where = hashMapOf("category_id" to "1", "section_slug" to "quantitative-aptitude", "topic_slug" to "number-system")
        assertEquals("Quantitative Aptitude", post(LEARNING + "version-2/topic-practice", hashMapOf("category_id" to "1"))
            .getJSONObject("category").getJSONArray("sections").getJSONObject(0).getString("name"))
        val bunch = post(COURSES + "topics/bunches", where).getJSONObject("topic").getJSONArray("bunches").getJSONObject(0)
        assertTrue(bunch.isNull("practice_paper"))

        val details = post(LEARNING + "topics/details", HashMap(where + ("bunch_id" to "1")))
        val questions = details.getJSONObject("topic").getJSONArray("bunches").getJSONObject(0).getJSONArray("questions")
        assertEquals(2, questions.length())
        val answers = JSONArray().put(JSONObject("{id:1,given_answer:2}")).put(JSONObject("{id:2,given_answer:7}"))
        postJson(LEARNING + "practice-papers", JSONObject(where as Map<*, *>).put("bunch_id", 1).put("is_paused", false).put("questions", answers))

        val done = post(COURSES + "topics/bunches", where).getJSONObject("topic").getJSONArray("bunches").getJSONObject(0)
        assertEquals(2, done.getJSONObject("practice_paper").getInt("attempted_questions"))
        val topic = post(LEARNING + "practice-papers/category", hashMapOf("category_id" to "1")).getJSONArray("category")
            .getJSONObject(0).getJSONArray("sections").getJSONObject(0).getJSONArray("topics").getJSONObject(0)
        assertEquals(listOf(2, 1), listOf(topic.getInt("attempted_questions"), topic.getInt("correct_answers")))
    }

    private fun quizzes(label: String): JSONArray =
        post(LMS + "quizzes", hashMapOf("category_id" to "1", "label_id" to label, "page" to "1")).getJSONObject("quizzes").getJSONArray("data")

    private fun slugs(list: JSONArray) = (0 until list.length()).map { list.getJSONObject(it).getString("slug") }

    private fun post(url: String, params: HashMap<String, String>) = data(FastNetworking.makeCallPost(url, "T", params, true, context))

    private fun postJson(url: String, body: JSONObject) = data(FastNetworking.makeCallPostWithJson(url, "T", body, true, context))

    private fun data(request: Observable<JSONObject>): JSONObject {
        val response = call(request)
        assertTrue(response.toString(), FastNetworking.isSuccess(context, response))
        return response.getJSONObject("_data")
    }

    private fun call(request: Observable<JSONObject>): JSONObject = request.timeout(30, TimeUnit.SECONDS).blockingFirst()

    /** Runs the main looper until the view model posts a value. */
    private fun <T> await(data: LiveData<T>): T {
        val end = System.currentTimeMillis() + 30000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return data.value ?: throw AssertionError("no value posted")
    }

    private companion object {
        const val LMS = "https://lms.example/api/"
        const val QUIZ = "https://quizapp.example/api/"
        const val LEARNING = "https://learning.example/api/"
        const val COURSES = "https://courses.example/api/"
    }
}
