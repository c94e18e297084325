package com.garnetia.activities

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garnetia.AppRun
import com.garnetia.AppRun.home
import com.garnetia.activities.PackagesJobsTest.Companion.rows
import com.garnetia.activities.PackagesJobsTest.Companion.texts
import com.garnetia.app.R
import com.garnetia.database.MyDB
import com.garnetia.dialogs.CompleteProfileDialog
import com.garnetia.models.MockQuestionsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.StandIn
import java.util.concurrent.Executors

/**
 * Mock tests (J21–J24) and their analysis, re-attempt and solutions (J25–J27), from the launcher:
 * IBPS PO Mock Series' free paper (3 questions in 2 sections; the right answers are options 144,
 * 20 and 9, one mark each, 0.25 off a wrong one) and the live test.
 */
@RunWith(RobolectricTestRunner::class)
class MockTestJobsTest {
    /** J21: a paper's Start Test opens its instructions with the paper's figures; Start opens the test. */
    @Test
    fun instructionsStartTheTest() {
        val instructions = startPaper(openPackage("9812300021"))
        assertEquals("0.25", instructions.findViewById<TextView>(R.id.txtNegativeMarks)!!.text.toString())
        val test = begin(instructions)
        assertEquals(0, test.curPos)
        assertEquals(3, test.totalQuestions)
    }

    /** J22: an answer, a mark and the language survive a pause; Submit stores one attempt and opens the analysis. */
    @Test
    fun answerMarkPauseResumeSubmit() {
        val home = home("9812300022")
        var test = begin(startPaper(openPackage(home, "IBPS PO Mock Series")))
        answer(test, 1)
        test.findViewById<View>(R.id.markForReviewButton)!!.performClick()
        test.findViewById<View>(R.id.languageChangeImageView)!!.performClick()
        waitFor("Hindi chosen") { test.arrayAllQuestions.all { it.languageSelected == 0 } }
        test.findViewById<View>(R.id.globalTimerLayout)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okTextView)!!.performClick()
        waitFor("the paused test to close") { test.isFinishing }

        val again = openPackage(home, "IBPS PO Mock Series")
        assertEquals("Resume", rows(again.findViewById(R.id.rvTests))[0].findViewById<TextView>(R.id.txtStartTest)!!.text.toString())
        test = begin(startPaper(again)) { it.size == 3 && it[0]!!.userSelectedOptionId == 2 }
        assertEquals(2, test.arrayAllQuestions[0].userSelectedOptionId)
        assertTrue(test.arrayAllQuestions[0].isMarkedForReview)

        val submitted = { StandIn.logFile().readLines().count { it.contains("/api/mock-tests -> 200") } }
        val before = submitted()
        test.findViewById<View>(R.id.submitMocktestButton)!!.performClick()
        val analysis = next(test)
        assertTrue(analysis.javaClass.name, analysis is AnalysisActivity)
        assertEquals(1, submitted() - before)
    }

    /** J23: a question is reported with a chosen type and a message; a report without one is refused. */
    @Test
    fun questionReported() {
        val test = begin(startPaper(openPackage("9812300023")))
        page(test, 0).view!!.findViewById<View>(R.id.imgReport)!!.performClick()
        waitFor("the report dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.reportRecyclerView) != null }
        val dialog = ShadowDialog.getLatestDialog()
        rows(dialog.findViewById(R.id.reportRecyclerView))[1].findViewById<View>(R.id.relReportParent)!!.performClick()
        dialog.findViewById<View>(R.id.submittextView)!!.performClick()
        assertEquals("Please type some message", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.othersEditText)!!.setText("The answer is 144")
        dialog.findViewById<View>(R.id.submittextView)!!.performClick()
        waitFor("the report to be stored") {
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.successMessage)!!.text.toString() == "Question reported successfully."
        }
    }

    /** J24: the live test is registered for, then started. */
    @Test
    fun liveTestRegisteredAndStarted() {
        val home = home("9812300024")
        home.findViewById<View>(R.id.liveTestLayout)!!.performClick()
        val live = next(home)
        val button = { rows(live.findViewById(R.id.rvLiveTestOngoing))[0].findViewById<TextView>(R.id.txtStartTest)!! }
        waitFor("the live test") { button().visibility == View.VISIBLE }
        button().performClick()
        fillProfile(live as androidx.fragment.app.FragmentActivity, "Ravi Kumar")
        waitFor("the registration") { button().text.toString() == "Start Now" }
        button().performClick()
        val test = next(live) as QuestionActivity
        waitFor("questions") { test.totalQuestions == 3 }
    }

    /** J25: the analysis shows the score, the attempted questions and the accuracy of the attempt. */
    @Test
    fun analysisFigures() {
        val analysis = submitted("9812300025")
        val list = { analysis.findViewById<RecyclerView>(R.id.rvOverAllPerformance) }
        waitFor("the figures") { rows(list()).size >= 5 }
        val figures = rows(list()).associate {
            it.findViewById<TextView>(R.id.txtTitlePerformance)!!.text.toString() to it.findViewById<TextView>(R.id.txtValuePerformance)!!.text.toString()
        }
        assertEquals("0.8/3", figures["Score"])
        assertEquals("2/3", figures["Attempted Questions"])
        assertEquals("50.0", figures["Accuracy"])
    }

    /** J26: re-attempting from the analysis opens the paper's instructions again. */
    @Test
    fun reattemptFromAnalysis() {
        val analysis = submitted("9812300026")
        waitFor("re-attempt") { analysis.findViewById<View>(R.id.reattemptTestBtn)!!.visibility == View.VISIBLE }
        analysis.findViewById<View>(R.id.reattemptTestBtn)!!.performClick()
        assertTrue(next(analysis) is InstructionsActivity)
    }

    /** J27: the solutions show each question's text and explanation, and whether it was answered right. */
    @Test
    fun solutionsShowQuestionAndExplanation() {
        val analysis = submitted("9812300027")
        analysis.findViewById<View>(R.id.txtViewSolution)!!.performClick()
        val solutions = next(analysis) as ViewSolutionActivity
        val first = { solutions.supportFragmentManager.fragments.first { it.isResumed && it.view != null }.view!! }
        waitFor("the first solution") { first().findViewById<TextView>(R.id.txtQuestionStatus)!!.text.isNotEmpty() }
        val text = first().findViewById<LinearLayout>(R.id.containerQuestionMock)!!
        assertEquals("What is 12 × 12?", (text.getChildAt(0) as TextView).text.toString())
        assertEquals("12 × 12 = 144.", shadowOf(first().findViewById<android.webkit.WebView>(R.id.txtExplaination)!!).lastLoadDataWithBaseURL.data)
        assertEquals("Correct Answer", first().findViewById<TextView>(R.id.txtQuestionStatus)!!.text.toString())
    }

    companion object {
        /** Runs the app until [done] holds, for at most 30 s. */
        fun waitFor(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 30000
            while (!(try { done() } catch (e: Exception) { false })) {
                if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; background failures: " +
                    ShadowLog.getLogsForTag("doAsync").map { it.throwable })
                AppRun.settle(100)
            }
        }

        /** The screen [from] starts next, once it has started one. */
        fun next(from: Activity): Activity {
            waitFor("a screen after ${from.javaClass.simpleName}") { shadowOf(from).peekNextStartedActivity() != null }
            return AppRun.open(shadowOf(from).nextStartedActivity)
        }

        /** Home, the Test tab, then the package [name] with the papers the network gives. */
        fun openPackage(mobile: String, name: String = "IBPS PO Mock Series") = openPackage(home(mobile), name)

        fun openPackage(home: HomeActivity, name: String): PackageDetailsActivity {
            home.findViewById<View>(R.id.navigation_test)!!.performClick()
            val list = { home.findViewById<RecyclerView>(R.id.rvTestPackages) }
            waitFor("the packages") { texts(list(), R.id.txtPackageTitle).contains(name) }
            rows(list()).first { it.findViewById<TextView>(R.id.txtPackageTitle)!!.text.toString() == name }
                .findViewById<View>(R.id.itemLayout)!!.performClick()
            val details = next(home) as PackageDetailsActivity
            waitFor("the papers") { details.arrayListPapersGlobal.isNotEmpty() && rows(details.findViewById(R.id.rvTests)).isNotEmpty() }
            return details
        }

        /** Start Test on the package's first paper: the paper loads and its instructions open. */
        fun startPaper(details: PackageDetailsActivity): InstructionsActivity {
            rows(details.findViewById(R.id.rvTests))[0].findViewById<View>(R.id.txtStartTest)!!.performClick()
            return next(next(details)) as InstructionsActivity
        }

        /** The paper's questions as the instructions store them. */
        fun stored(): List<MockQuestionsModel?> = Executors.newSingleThreadExecutor()
            .submit<List<MockQuestionsModel?>> { MyDB.getDb(AppRun.context)!!.mockTestDao().fetchQuestionsAll(1, 1) }.get()

        /** Start on the instructions once they show the paper and have stored it ([ready]): the test opens on its first question. */
        fun begin(instructions: InstructionsActivity, ready: (List<MockQuestionsModel?>) -> Boolean = { it.size == 3 }): QuestionActivity {
            waitFor("the paper's figures") { instructions.findViewById<TextView>(R.id.txtNumberOfQuestions)!!.text.toString() == "3" }
            waitFor("the stored paper") { ready(stored()) }
            instructions.findViewById<View>(R.id.txtStartTest)!!.performClick()
            val test = next(next(instructions)) as QuestionActivity
            waitFor("the questions") { test.totalQuestions == 3 && page(test, 0).view != null }
            return test
        }

        fun page(test: QuestionActivity, i: Int): Fragment =
            (test.findViewById<ViewPager>(R.id.questionsViewPager)!!.adapter as com.garnetia.adapters.QuestionsViewPagerAdapter).getItem(i)

        /** Fills the profile dialog [host] shows: each name in turn (a short one is refused) and the first state. */
        fun fillProfile(host: androidx.fragment.app.FragmentActivity, vararg names: String) {
            waitFor("the profile dialog") { (host.supportFragmentManager.findFragmentByTag("completeprofile") as CompleteProfileDialog).stateList.isNotEmpty() }
            val view = host.supportFragmentManager.findFragmentByTag("completeprofile")!!.requireView()
            view.findViewById<View>(R.id.cpStateTxt)!!.performClick()
            rows(ShadowDialog.getLatestDialog().findViewById(R.id.locationRecyclerView))[0].findViewById<View>(R.id.txtLocation)!!.performClick()
            for (name in names) {
                view.findViewById<EditText>(R.id.cpNameEt)!!.setText(name)
                view.findViewById<View>(R.id.buyNowBtn)!!.performClick()
                if (name.length < 3) assertEquals("Please enter at least 3 characters", ShadowToast.getTextOfLatestToast())
            }
            waitFor("the saved profile") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.successButton) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.successButton)!!.performClick()
        }

        /** Taps option [option] of the question on screen. */
        fun answer(test: QuestionActivity, option: Int) {
            val position = test.curPos
            rows(page(test, position).view!!.findViewById(R.id.rvOptions))[option].findViewById<View>(R.id.linOptionsParent)!!.performClick()
            waitFor("the answer stored") { test.arrayAllQuestions[position].userSelectedOptionId != 0 }
        }

        /** The analysis of a submitted attempt: 144 (right) and 25 (wrong) answered, the third skipped. */
        fun submitted(mobile: String): AnalysisActivity {
            val test = begin(startPaper(openPackage(mobile)))
            answer(test, 1)
            test.findViewById<View>(R.id.saveAndNextButton)!!.performClick()
            waitFor("the second question") { test.curPos == 1 && page(test, 1).view != null }
            answer(test, 1)
            test.findViewById<View>(R.id.submitMocktestButton)!!.performClick()
            return next(test) as AnalysisActivity
        }
    }
}
