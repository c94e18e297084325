package com.garnetia.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garnetia.AppRun
import com.garnetia.activities.Screens.db
import com.garnetia.activities.Screens.open
import com.garnetia.activities.Screens.row
import com.garnetia.activities.Screens.tap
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
import org.robolectric.shadows.ShadowDialog

/** Quizzes (J28–J31) and practice (J32–J34) of the Banking exam (IBPS PO), run from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class QuizPracticeJobsTest {
    /** J28: the exam's quizzes, the quizzes of the "Daily quiz" label, and a quiz bookmarked and unbookmarked. */
    @Test
    fun quizzesListedByLabelAndBookmarked() {
        val home = Screens.home()
        val all = quizzes(home)
        assertEquals(listOf("Reasoning starter", "Arithmetic warm-up"), names(all))

        val labels = open(home, home.findViewById(R.id.linQuizes))
        tap(labels.window.decorView, "Daily quiz")
        val daily = AppRun.follow(labels, 1)
        assertEquals(listOf("Arithmetic warm-up"), names(daily))
        row(daily.window.decorView, "Arithmetic warm-up").findViewById<View>(R.id.relBookmarkQuiz).performClick()
        AppRun.settle()
        val bookmarkId = db { it.bookmarkDao().fetchQuizzesByLabel(false, "1").single()!!.bookmarkId }
        assertTrue(bookmarkId > 0)
        row(daily.window.decorView, "Arithmetic warm-up").findViewById<View>(R.id.relBookmarkQuiz).performClick()
        AppRun.settle()
        assertFalse(db { it.bookmarkDao().fetchQuizzesByLabel(false, "1").single()!!.isBookmarked })
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
    }

    /** J29: a quiz answered, paused, resumed on the question it was left at, submitted, and a question saved from its solutions. */
    @Test
    fun quizPausedResumedAndSubmitted() {
        val home = Screens.home()
        val quiz = start(home, "Arithmetic warm-up")
        answer(quiz, 0, 1) // 144: right
        quiz.onBackPressed()
        ok()
        assertTrue(quiz.isFinishing)

        val list = quizzes(home)
        assertTrue(texts(row(list.window.decorView, "Arithmetic warm-up")).contains("Resume"))
        tap(list.window.decorView, "Resume")
        val resumed = AppRun.follow(list, 1) as QuizActivity
        assertEquals(0, resumed.findViewById<ViewPager>(R.id.viewPagerQuiz).currentItem)
        assertEquals(2, resumed.arrayListQuestions[0].userSelectedOptionId)
        answer(resumed, 1, 1) // 25: wrong
        val analysis = submit(resumed)
        assertTrue(analysis.javaClass.name, analysis is QuizAnalysisActivity)
        assertEquals("quiz_state_finished", db { it.bookmarkDao().fetchQuizzesByCategory(1, false).first { q -> q!!.quizId == 1 }!!.quizState })
        assertEquals(listOf("1", "1", "0"), listOf(R.id.txtCorrect, R.id.txtIncorrect, R.id.txtSkipped).map { analysis.findViewById<android.widget.TextView>(it).text.toString() })
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })

        val solutions = open(analysis, analysis.findViewById(R.id.txtViewSolutionsQuiz))
        solutions.findViewById<View>(R.id.imgSaveQuestionQuiz).performClick()
        AppRun.settle()
        assertEquals(listOf(1), savedQuestions())
    }

    /** J30: a quiz's result figures, the screenshot shared with the rank, and a similar quiz started from it. */
    @Test
    fun quizResultSharedAndSimilarQuizStarted() {
        val home = Screens.home()
        val quiz = start(home, "Reasoning starter")
        answer(quiz, 0, 2) // 9: right
        val analysis = submit(quiz)
        val figures = listOf(R.id.txtCorrect, R.id.txtIncorrect, R.id.txtSkipped).map { analysis.findViewById<android.widget.TextView>(it).text.toString() }
        assertEquals(listOf("1", "0", "0"), figures)
        val rank = analysis.findViewById<android.widget.TextView>(R.id.txtRank).text.toString()
        assertTrue(rank, rank.matches(Regex("\\d+ / \\d+")))

        analysis.findViewById<View>(R.id.sharePerformance).performClick()
        AppRun.settle()
        val share = shadowOf(analysis).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Hey, I got rank $rank in "))

        val others = analysis.findViewById<RecyclerView>(R.id.rvOthersQuiz)
        assertEquals(listOf("Arithmetic warm-up"), texts(others).filter { it == "Arithmetic warm-up" || it == "Reasoning starter" })
        row(others, "Arithmetic warm-up").findViewById<View>(R.id.txtStartQuiz).performClick()
        AppRun.settle()
        val next = AppRun.follow(analysis, 1)
        assertEquals("arithmetic-warm-up", (next as QuizActivity).quizSlug)
    }

    /** J31: starting at home stores the current-affairs quizzes. */
    @Test
    fun currentAffairsQuizzesStoredAtHomeStart() {
        Screens.home()
        val stored = db { it.bookmarkDao().fetchCurrentAffairsQuizzes(true).map { q -> q!!.quizName } }
        assertEquals(listOf("Banking awareness", "Weekly GK quiz"), stored)
    }

    /** J32: after a set answered 1 of 2 right, the Practice tab and the section show the progress and the accuracy. */
    @Test
    fun practiceProgressAndAccuracyShown() {
        val test = practiceTest(Screens.home())
        answerPractice(test, 0, 1) // 144: right
        answerPractice(test, 1, 1) // 25: wrong
        test.findViewById<View>(R.id.linBackButton).performClick()
        AppRun.settle()
        AppRun.follow(test, 1).finish()

        val home = AppRun.start() as HomeActivity
        home.findViewById<View>(R.id.navigation_practice).performClick()
        AppRun.settle()
        assertEquals(listOf("2", "50 %"), listOf(R.id.txtProgressCount, R.id.txtAccuracyProgressCount)
            .map { home.findViewById<android.widget.TextView>(it).text.toString() })
        tap(home.window.decorView, "Quantitative Aptitude")
        val topics = AppRun.follow(home, 1)
        assertEquals("50 %", topics.findViewById<android.widget.TextView>(R.id.txtAccuracyProgressCount).text.toString())
    }

    /** J33: the Practice tab's section opens its topics, and a topic its question sets. */
    @Test
    fun practiceTopicOpensItsBunches() {
        val home = Screens.home()
        home.findViewById<View>(R.id.navigation_practice).performClick()
        AppRun.settle()
        tap(home.window.decorView, "Quantitative Aptitude")
        val topics = AppRun.follow(home, 1)
        assertTrue(topics.javaClass.name, topics is PracticeTopicActivity)
        tap(topics.window.decorView, "Number system")
        val bunches = AppRun.follow(topics, 1)
        assertTrue(bunches.javaClass.name, bunches is PracticeBunchesActivity)
        assertTrue(texts(bunches.window.decorView).toString(), texts(bunches.window.decorView).contains("Set 1"))
    }

    /** J34: a set answered, a question saved, an answer revealed (marked as given), and on leaving the analysis of the set. */
    @Test
    fun practiceSetAnsweredSavedAndAnalysed() {
        val test = practiceTest(Screens.home())
        answerPractice(test, 0, 1) // 144: right
        page(test, 0).findViewById<View>(R.id.imgSaveQuestionPractice).performClick()
        AppRun.settle()
        assertEquals(listOf(1), savedQuestions())
        test.findViewById<ViewPager>(R.id.viewPagerPractice).currentItem = 1
        AppRun.settle()
        page(test, 1).findViewById<View>(R.id.txtSeeAnswer).performClick()
        AppRun.settle()
        assertEquals(5, test.arrayListQuestions[1].userSelectedOptionId)

        test.findViewById<View>(R.id.linBackButton).performClick()
        AppRun.settle()
        val analysis = AppRun.follow(test, 1)
        assertTrue(analysis.javaClass.name, analysis is PracticeAnalysisActivity)
        assertEquals(listOf("2", "0", "0"), listOf(R.id.txtCorrect, R.id.txtWrong, R.id.txtSkipped)
            .map { analysis.findViewById<android.widget.TextView>(it).text.toString() })
    }

    /** The ids of the questions the stand-in holds as the user's saved questions. */
    private fun savedQuestions(): List<Int> = OkHttpClient().newCall(Request.Builder().url("https://app.quizhub.example/api/questions/favorites")
        .header("Authorization", "Bearer " + SharePref.getSharePreferenceStringValue("access_token")).build()).execute()
        .use { JSONObject(it.body!!.string()).getJSONObject("_data").getJSONArray("favorite_questions") }
        .let { list -> (0 until list.length()).map { list.getJSONObject(it).getInt("question_id") } }

    private fun quizzes(home: Activity): Activity {
        val dashboard = (home as HomeActivity).supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
        return open(home, dashboard.findViewById(R.id.linQuizzes)).also { assertTrue(it.javaClass.name, it is QuizzesActivity) }
    }

    private fun names(list: Activity) = texts(list.findViewById<RecyclerView>(R.id.rvCurrentAffairs))
        .filter { it == "Arithmetic warm-up" || it == "Reasoning starter" }

    private fun start(home: Activity, name: String): QuizActivity {
        val list = quizzes(home)
        row(list.window.decorView, name).findViewById<View>(R.id.txtStartQuiz).performClick()
        AppRun.settle()
        return AppRun.follow(list, 1) as QuizActivity
    }

    /** Picks option [option] on question page [page]. */
    private fun answer(quiz: QuizActivity, page: Int, option: Int) {
        quiz.findViewById<ViewPager>(R.id.viewPagerQuiz).currentItem = page
        AppRun.settle(1000)
        val options = quiz.viewPagerAdapter.getItem(page).requireView().findViewById<RecyclerView>(R.id.rvOptions)
        options.findViewHolderForAdapterPosition(option)!!.itemView.findViewById<View>(R.id.linOptionsParent).performClick()
        AppRun.settle(1000)
    }

    private fun submit(quiz: QuizActivity): Activity {
        quiz.findViewById<View>(R.id.txtSubmitQuiz).performClick()
        ok()
        return AppRun.follow(quiz, 1)
    }

    private fun ok() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okTextView).performClick()
        AppRun.settle()
    }

    /** Practice tab → Quantitative Aptitude → Number system → Set 1. */
    private fun practiceTest(home: Activity): PracticeTestActivity {
        home.findViewById<View>(R.id.navigation_practice).performClick()
        AppRun.settle()
        tap(home.window.decorView, "Quantitative Aptitude")
        val topics = AppRun.follow(home, 1)
        tap(topics.window.decorView, "Number system")
        val bunches = AppRun.follow(topics, 1)
        tap(bunches.window.decorView, "Set 1")
        return AppRun.follow(bunches, 1) as PracticeTestActivity
    }

    private fun page(test: PracticeTestActivity, page: Int) = test.viewPagerAdapter.getItem(page).requireView()

    private fun answerPractice(test: PracticeTestActivity, page: Int, option: Int) {
        test.findViewById<ViewPager>(R.id.viewPagerPractice).currentItem = page
        AppRun.settle(1000)
        val options = page(test, page).findViewById<RecyclerView>(R.id.rvPracticeOptions)
        options.findViewHolderForAdapterPosition(option)!!.itemView.findViewById<View>(R.id.linOptionsParent).performClick()
        AppRun.settle(1000)
    }
}
