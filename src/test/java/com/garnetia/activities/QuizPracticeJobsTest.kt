package com.garnetia.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garnetia.AppRun
import com.garnetia.AppRun.tap
import com.garnetia.AppRun.tapDialog
import com.garnetia.activities.Screens.db
import com.garnetia.activities.Screens.row
import com.garnetia.activities.Screens.texts
import com.garnetia.app.R
import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.utils.SharePref
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.TimeUnit

/** Quizzes and practice of the Banking exam (IBPS PO), run from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class QuizPracticeJobsTest {
    /** The exam's quizzes, the quizzes of the "Daily quiz" label chosen on the label sheet, and a quiz bookmarked and unbookmarked. */
    @Test
    fun quizzesListedByLabelAndBookmarked() {
        val list = quizzes(Screens.home())
        assertEquals(listOf("Reasoning starter", "Arithmetic warm-up"), names(list))

        tap(list, "Select label")
        tapDialog("Daily quiz")
        assertEquals(listOf("Arithmetic warm-up"), names(list))
        assertEquals("Daily quiz", list.findViewById<TextView>(R.id.selectLabelBtn).text.toString())

        tap(row(list.window.decorView, "Arithmetic warm-up"), "Bookmark")
        assertTrue(db { it.bookmarkDao().fetchQuizzesByLabel(false, "1").single()!!.bookmarkId } > 0)
        tap(row(list.window.decorView, "Arithmetic warm-up"), "Bookmark")
        assertFalse(db { it.bookmarkDao().fetchQuizzesByLabel(false, "1").single()!!.isBookmarked })
    }

    /** A quiz answered, paused on its second question after a minute, resumed there, and submitted with the time of both parts. */
    @Test
    fun quizPausedResumedAndSubmitted() {
        val list = quizzes(Screens.home())
        val quiz = startQuiz(list, "Arithmetic warm-up", "Start Test")
        val started = SystemClock.uptimeMillis()
        tap(page(quiz, 0), "144") // right
        tap(quiz, "Next")
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS)
        val before = SystemClock.uptimeMillis() - started
        tap(quiz, "Pause quiz")
        tapDialog("Yes")
        assertTrue(quiz.isFinishing)
        uncovered(list)

        val resumed = startQuiz(list, "Arithmetic warm-up", "Resume")
        val resumedAt = SystemClock.uptimeMillis()
        assertEquals(1, resumed.findViewById<ViewPager>(R.id.viewPagerQuiz).currentItem)
        assertEquals(2, resumed.arrayListQuestions[0].userSelectedOptionId)
        tap(page(resumed, 1), "25") // wrong
        val after = SystemClock.uptimeMillis() - resumedAt
        val analysis = submit(resumed)
        assertEquals(listOf("1", "1", "0"), figures(analysis))
        val taken = analysis.findViewById<TextView>(R.id.txtTimeTaken).text.toString() // "01 m 07 s "
        val posted = Regex("(\\d+) ([ms]) ").findAll(taken).sumOf { it.groupValues[1].toInt() * (if (it.groupValues[2] == "m") 60 else 1) }
        assertTrue("$taken, used $before ms + $after ms", posted >= (before + after) / 1000 - 2)
        assertEquals("quiz_state_finished", db { it.bookmarkDao().fetchQuizzesByCategory(1, false).first { q -> q!!.quizId == 1 }!!.quizState })
    }

    /**
     * A quiz's result (second of two: Meera answered it right in 4 s), shared with the rank, the other quiz
     * offered, and a question of its solutions saved, unsaved and saved again in one visit and, on a later look, unsaved
     * (by its saved-question id, which differs from the question's: Meera saved question 3 first).
     */
    @Test
    fun quizResultSharedAndSolutionSavedThenUnsaved() {
        val list = quizzes(Screens.home())
        val quiz = startQuiz(list, "Reasoning starter", "Start Test")
        tap(page(quiz, 0), "9") // right
        val analysis = submit(quiz)
        assertEquals(listOf("1", "0", "0"), figures(analysis))
        assertEquals("2 / 2", analysis.findViewById<TextView>(R.id.txtRank).text.toString())
        assertTrue(texts(analysis.findViewById(R.id.rvOthersQuiz)).contains("Arithmetic warm-up"))

        tap(analysis, "Share")
        val share = shadowOf(analysis).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Hey, I got rank 2 / 2 in "))

        tap(analysis, "View Solutions")
        val solutions = AppRun.follow(analysis, 1) as QuizActivity
        tap(solutions, "Save question")
        assertEquals(listOf(3), savedQuestions())
        tap(solutions, "Save question")
        assertEquals(listOf<Int>(), savedQuestions())
        tap(solutions, "Save question")
        solutions.onBackPressed()
        uncovered(list)

        tap(row(list.window.decorView, "Reasoning starter"), "View Result")
        val result = AppRun.follow(list, 1)
        tap(result, "View Solutions")
        val again = AppRun.follow(result, 1) as QuizActivity
        tap(again, "Save question")
        assertEquals(listOf<Int>(), savedQuestions())
    }

    /** Starting at home stores the current-affairs quizzes. */
    @Test
    fun currentAffairsQuizzesStoredAtHomeStart() {
        Screens.home()
        val stored = db { it.bookmarkDao().fetchCurrentAffairsQuizzes(true).map { q -> q!!.quizName } }
        assertEquals(listOf("Banking awareness", "Weekly GK quiz"), stored)
    }

    /** After a set answered 1 of 2 right, the topic screen and the Practice tab show the progress and the accuracy. */
    @Test
    fun practiceProgressAndAccuracyShown() {
        val home = Screens.home()
        val test = practiceTest(home)
        tap(page(test, 0), "144") // right
        swipeTo(test, 1)
        tap(page(test, 1), "25") // wrong
        tap(test, "Back")
        val analysis = AppRun.follow(test, 1)
        tap(analysis, "Exit")
        assertTrue(test.isFinishing && analysis.isFinishing)
        uncovered(bunches)

        bunches.onBackPressed()
        uncovered(topics)
        assertEquals("50 %", topics.findViewById<TextView>(R.id.txtAccuracyProgressCount).text.toString())
        topics.onBackPressed()
        uncovered(home)
        assertEquals(listOf("2", "50 %"), listOf(R.id.txtProgressCount, R.id.txtAccuracyProgressCount)
            .map { home.findViewById<TextView>(it).text.toString() })
    }

    /** The Practice tab's section opens its topics, and a topic its question sets. */
    @Test
    fun practiceTopicOpensItsBunches() {
        val home = Screens.home()
        tap(home.findViewById<View>(R.id.bnvHome), "Practice")
        tap(home.findViewById<View>(R.id.lvExamTopic), "Quantitative Aptitude")
        val topics = AppRun.follow(home, 1)
        assertTrue(topics.javaClass.name, topics is PracticeTopicActivity)
        tap(topics, "Number system")
        val bunches = AppRun.follow(topics, 1)
        assertTrue(bunches.javaClass.name, bunches is PracticeBunchesActivity)
        assertTrue(texts(bunches.window.decorView).toString(), texts(bunches.window.decorView).contains("Set 1"))
    }

    /** A set answered, a question saved, an answer revealed (marked as given), and on leaving the analysis of the set. */
    @Test
    fun practiceSetAnsweredSavedAndAnalysed() {
        val test = practiceTest(Screens.home())
        tap(page(test, 0), "144") // right
        tap(page(test, 0), "Save question")
        assertEquals(listOf(1), savedQuestions())
        tap(test, "All questions")
        tap(test.findViewById<View>(R.id.rvQuestionNumberPractice), "2")
        assertEquals(1, test.findViewById<ViewPager>(R.id.viewPagerPractice).currentItem)
        tap(test, "Close")
        tap(page(test, 1), "See answer")
        assertEquals(5, test.arrayListQuestions[1].userSelectedOptionId)

        tap(test, "Back")
        val analysis = AppRun.follow(test, 1)
        assertTrue(analysis.javaClass.name, analysis is PracticeAnalysisActivity)
        assertEquals(listOf("2", "0", "0"), listOf(R.id.txtCorrect, R.id.txtWrong, R.id.txtSkipped)
            .map { analysis.findViewById<TextView>(it).text.toString() })
        tap(analysis, "Continue")
        assertTrue(analysis.isFinishing)
    }

    /** The ids of the questions the stand-in holds as the user's saved questions. */
    private fun savedQuestions(): List<Int> = OkHttpClient().newCall(Request.Builder().url("https://app.quizhub.example/api/questions/favorites")
        .header("Authorization", "Bearer " + SharePref.getSharePreferenceStringValue("access_token")).build()).execute()
        .use { JSONObject(it.body!!.string()).getJSONObject("_data").getJSONArray("favorite_questions") }
        .let { list -> (0 until list.length()).map { list.getJSONObject(it).getInt("question_id") } }

    /** Home's "Quiz" tile. */
    private fun quizzes(home: Activity): Activity {
        tap((home as HomeActivity).supportFragmentManager.fragments.first { it is HomeFragment }.requireView(), "Quiz")
        return AppRun.follow(home, 1).also { assertTrue(it.javaClass.name, it is QuizzesActivity) }
    }

    private fun names(list: Activity) = texts(list.findViewById<RecyclerView>(R.id.rvCurrentAffairs))
        .filter { it == "Arithmetic warm-up" || it == "Reasoning starter" }

    /** Taps [button] ("Start Test", "Resume") in the row of quiz [name]. */
    private fun startQuiz(list: Activity, name: String, button: String): QuizActivity {
        tap(row(list.window.decorView, name), button)
        return AppRun.follow(list, 1) as QuizActivity
    }

    private fun submit(quiz: QuizActivity): Activity {
        tap(quiz, "Submit")
        tapDialog("Yes")
        return AppRun.follow(quiz, 1).also { assertTrue(it.javaClass.name, it is QuizAnalysisActivity) }
    }

    private fun figures(analysis: Activity) =
        listOf(R.id.txtCorrect, R.id.txtIncorrect, R.id.txtSkipped).map { analysis.findViewById<TextView>(it).text.toString() }

    private lateinit var topics: Activity
    private lateinit var bunches: Activity

    /** Practice tab → Quantitative Aptitude (the topics) → Number system (the sets) → Set 1. */
    private fun practiceTest(home: Activity): PracticeTestActivity {
        tap(home.findViewById<View>(R.id.bnvHome), "Practice")
        tap(home.findViewById<View>(R.id.lvExamTopic), "Quantitative Aptitude")
        topics = AppRun.follow(home, 1)
        tap(topics, "Number system")
        bunches = AppRun.follow(topics, 1)
        tap(bunches, "Set 1")
        return AppRun.follow(bunches, 1) as PracticeTestActivity
    }

    /** The question page [index] of a quiz or a practice set. */
    private fun page(screen: Activity, index: Int): View = when (screen) {
        is QuizActivity -> screen.viewPagerAdapter.getItem(index).requireView()
        is PracticeTestActivity -> screen.viewPagerAdapter.getItem(index).requireView()
        else -> throw AssertionError(screen.javaClass.name)
    }

    /** A swipe to question page [index]. */
    private fun swipeTo(test: PracticeTestActivity, index: Int) {
        test.findViewById<ViewPager>(R.id.viewPagerPractice).currentItem = index
        AppRun.settle(1000)
    }

    /**
     * What Android does for the screen under one that closes: it was paused when covered and is resumed now
     * (AppRun's screens all stay resumed, so onResume, which reloads the lists and totals, would not run again).
     */
    private fun uncovered(screen: Activity) {
        AppRun.settle(1000)
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, screen, "performPause")
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, screen, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "uncovered"))
        AppRun.settle()
    }
}
