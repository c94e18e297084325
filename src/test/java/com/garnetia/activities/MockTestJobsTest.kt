package com.garnetia.activities

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garnetia.AppRun
import com.garnetia.AppRun.home
import com.garnetia.AppRun.shown
import com.garnetia.AppRun.tap
import com.garnetia.AppRun.tapDialog
import com.garnetia.AppRun.type
import com.garnetia.app.R
import com.garnetia.database.MyDB
import com.garnetia.models.MockQuestionsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors

/**
 * Mock tests and their analysis, re-attempt and solutions, from the launcher, each
 * control tapped by the word it shows: IBPS PO Mock Series' paper (3 questions in 2 sections; the right
 * answers are 144, 20 and 9, one mark each, 0.25 off a wrong one) and the live test.
 */
@RunWith(RobolectricTestRunner::class)
class MockTestJobsTest {
    /** A paper's Start Test opens its instructions with the paper's figures and its own instructions; Start Test there opens the test. */
    @Test
    fun instructionsStartTheTest() {
        val instructions = startPaper(openPackage("9812300021"))
        assertEquals("0.25", instructions.findViewById<TextView>(R.id.txtNegativeMarks)!!.text.toString())
        assertTrue(instructions.findViewById<TextView>(R.id.txtGeneralInstructions)!!.text.startsWith("Full-length prelims mock"))
        val test = begin(instructions)
        assertNotNull(shown(test, "What is 12 × 12?"))
        assertEquals(3, test.totalQuestions)
    }

    /** An answer, a mark and the language survive a pause; Submit stores the attempt and opens the analysis. */
    @Test
    fun answerMarkPauseResumeSubmit() {
        val home = home("9812300022")
        var test = begin(startPaper(openPackage(home, "IBPS PO Mock Series")))
        // The options and the page have room: each option is a row a user sees and taps.
        val options = page(test).findViewById<RecyclerView>(R.id.rvOptions)!!
        assertTrue("options ${options.height} px", options.height > 100)
        tap(test, "144")
        waitFor("the answer stored") { test.arrayAllQuestions[0].userSelectedOptionId == 2 }
        tap(test, "Mark for Review")
        // The question panel shows 1 answered and marked, 2 not visited yet.
        tap(test, "All questions")
        val panel = test.findViewById<View>(R.id.mainParentLayout)!!
        val cell = { n: String -> shadowOf((AppRun.shown(panel, n)!!.parent as View).background).createdFromResId }
        waitFor("1 answered and marked") { cell("1") == R.drawable.ic_marked_answered_list }
        assertEquals(R.drawable.ic_not_visited_info_board, cell("2"))
        tap(test, "Close")
        tap(test, "Change language")
        waitFor("Hindi chosen") { test.arrayAllQuestions.all { it.languageSelected == 0 } }
        tap(test, "Pause")
        tapDialog("Yes")
        waitFor("the paused test to close") { test.isFinishing }

        val again = openPackage(home, "IBPS PO Mock Series")
        tap(again, "Resume")
        test = begin(next(next(again)) as InstructionsActivity, "Resume") { it.size == 3 && it[0]!!.userSelectedOptionId == 2 }
        assertEquals(2, test.arrayAllQuestions[0].userSelectedOptionId)
        assertTrue(test.arrayAllQuestions[0].isMarkedForReview)

        tap(test, "Submit")
        assertTrue(next(test) is AnalysisActivity)
    }

    /** A question is reported with a chosen type and a message; a report without a message is refused. */
    @Test
    fun questionReported() {
        val test = begin(startPaper(openPackage("9812300023")))
        tap(test, "Report")
        waitFor("the report dialog") { shown(dialog(), "Wrong answer") != null }
        tap(dialog(), "Wrong answer")
        tap(dialog(), "Submit")
        assertEquals("Please type some message", ShadowToast.getTextOfLatestToast())
        type(dialog(), "Write your message", "The answer is 144")
        tap(dialog(), "Submit")
        waitFor("the report to be stored") { shown(dialog(), "Question reported successfully.") != null }
    }

    /** On a paper timed by section, a section picked from the section menu brings its own questions. */
    @Test
    fun sectionPickedFromTheMenu() {
        val instructions = startPaper(openPackage("9812300028", "IBPS PO Live Test"))
        waitFor("the paper's figures") { instructions.findViewById<TextView>(R.id.txtNumberOfQuestions)!!.text.toString() == "3" }
        tap(instructions, "Start Test")
        val test = next(next(instructions)) as QuestionSectionWiseActivity
        waitFor("the first section") { shown(test, "Q. 1/ 2") != null }
        tap(test, "Sections")
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "Reasoning")
        waitFor("the Reasoning question alone") { test.findViewById<ViewPager>(R.id.questionsViewPager)!!.adapter!!.count == 1 }
    }

    /** The free live test is registered for (the profile first), then started. */
    @Test
    fun liveTestRegisteredAndStarted() {
        val home = home("9812300024")
        tap(home, "Live Tests")
        val live = next(home) as FragmentActivity
        waitFor("the live test") { shown(live, "Register") != null }
        tap(live, "Register")
        fillProfile(live, "Ravi Kumar")
        waitFor("the registration") { shown(live, "Start Now") != null }
        tap(live, "Start Now")
        val test = next(live) as QuestionActivity
        waitFor("questions") { test.totalQuestions == 3 }
    }

    /** The analysis shows the attempt's score, attempted questions, accuracy and rank (2nd of 3: the seed's two members). */
    @Test
    fun analysisFigures() {
        val analysis = submitted("9812300025", "25")
        val figures = figures(analysis)
        assertEquals("0.8/3", figures["Score"])
        assertEquals("2/3", figures["Attempted Questions"])
        assertEquals("50.0", figures["Accuracy"])
        // The seed's member with full marks ranks above this attempt; everyone's latest attempt is counted.
        assertTrue(figures["Rank"]!!, figures["Rank"]!!.matches(Regex("[2-9]/\\d+")))

        tap(analysis, "Marks vs Students")
        assertTrue(analysis.findViewById<android.widget.FrameLayout>(R.id.container)!!.childCount > 0)
    }

    /** Reattempt on the analysis starts the paper afresh; the new attempt's own result is shown. */
    @Test
    fun reattemptFromAnalysis() {
        val analysis = submitted("9812300026", "25")
        tap(analysis, "Reattempt")
        val test = begin(next(analysis) as InstructionsActivity)
        assertEquals(0, test.arrayAllQuestions[0].userSelectedOptionId)
        tap(test, "144")
        waitFor("the answer stored") { test.arrayAllQuestions[0].userSelectedOptionId == 2 }
        tap(test, "Save & Next")
        waitFor("the second question") { test.curPos == 1 && shown(test, "20") != null }
        tap(test, "20")
        waitFor("the answer stored") { test.arrayAllQuestions[1].userSelectedOptionId == 5 }
        tap(test, "Submit")
        val figures = figures(next(test) as AnalysisActivity)
        assertEquals("2/3", figures["Score"])
        assertEquals("100.0", figures["Accuracy"])
    }

    /** The solutions show each question's number, text, its options and explanation with room, and whether it was answered right; no Clear. */
    @Test
    fun solutionsShowQuestionAndExplanation() {
        val analysis = submitted("9812300027", "25")
        tap(analysis, "View Solutions")
        val solutions = next(analysis) as ViewSolutionActivity
        waitFor("the first solution") { shown(solutions, "Correct Answer") != null }
        assertNotNull(shown(solutions, "What is 12 × 12?"))
        assertNotNull(shown(solutions, "142"))
        val page = solutions.supportFragmentManager.fragments.first { it.isResumed && it.view != null }.view!!
        assertEquals("Q. 1/ 3", page.findViewById<TextView>(R.id.txtQuestionsString)!!.text.toString())
        assertNull(shown(solutions, "Clear"))
        val explanation = page.findViewById<android.webkit.WebView>(R.id.txtExplaination)!!
        assertEquals("12 × 12 = 144.", shadowOf(explanation).lastLoadDataWithBaseURL.data)
        assertNotNull(shown(solutions, "Explanation"))
        // Robolectric's WebView takes no frame (its provider is a stub), so its room is the height the page's layout gives it.
        assertTrue("explanation ${explanation.measuredHeight} px", explanation.isShown && explanation.measuredHeight > 0)
        assertTrue(page.findViewById<RecyclerView>(R.id.rvOptions)!!.height > 100)
        // the wrong answers stay the pager's questions when the language changes
        val pager = solutions.findViewById<ViewPager>(R.id.questionsViewPager)
        solutions.findViewById<View>(R.id.wrongButton).performClick()
        waitFor("the wrong answers only") { pager.adapter!!.count == 1 }
        solutions.findViewById<View>(R.id.languageChangeImageView).performClick()
        AppRun.settle()
        assertEquals(1, pager.adapter!!.count)
    }

    companion object {
        /** Runs the app until [done] holds, for at most 30 s. */
        fun waitFor(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 30000
            while (!(try { done() } catch (e: Throwable) { false })) {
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

        fun shown(activity: Activity, text: String) = AppRun.shown(activity.window.decorView, text)

        /** The latest dialog's window. */
        fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

        /** Home, the Tests tab, then the package [name] with its papers. */
        fun openPackage(mobile: String, name: String = "IBPS PO Mock Series") = openPackage(home(mobile), name)

        fun openPackage(home: HomeActivity, name: String): PackageDetailsActivity {
            tap(home, "Tests")
            waitFor("the packages") { shown(home, name) != null }
            tap(home, name)
            val details = next(home) as PackageDetailsActivity
            waitFor("the papers") { details.arrayListPapersGlobal.isNotEmpty() && shown(details, details.arrayListPapersGlobal[0].paperName) != null }
            return details
        }

        /** Start Test on the package's paper: the paper loads and its instructions open. */
        fun startPaper(details: PackageDetailsActivity): InstructionsActivity {
            tap(details, "Start Test")
            return next(next(details)) as InstructionsActivity
        }

        /** The paper's questions as the instructions store them. */
        fun stored(): List<MockQuestionsModel?> = Executors.newSingleThreadExecutor()
            .submit<List<MockQuestionsModel?>> { MyDB.getDb(AppRun.context)!!.mockTestDao().fetchQuestionsAll(1, 1) }.get()

        /** [word] (Start Test or Resume) on the instructions once they show and have stored the paper ([ready]): the test opens. */
        fun begin(instructions: InstructionsActivity, word: String = "Start Test", ready: (List<MockQuestionsModel?>) -> Boolean = { it.size == 3 }): QuestionActivity {
            waitFor("the paper's figures") { instructions.findViewById<TextView>(R.id.txtNumberOfQuestions)!!.text.toString() == "3" }
            waitFor("the stored paper") { ready(stored()) }
            tap(instructions, word)
            val test = next(next(instructions)) as QuestionActivity
            waitFor("the first question") { test.totalQuestions == 3 && shown(test, "144") != null }
            return test
        }

        /** The question page on screen. */
        fun page(test: QuestionActivity): View =
            (test.findViewById<ViewPager>(R.id.questionsViewPager)!!.adapter as com.garnetia.adapters.QuestionsViewPagerAdapter).getItem(test.curPos).view!!

        /** Fills the profile dialog [host] shows: the first state, then each name in turn (a short one is refused). */
        fun fillProfile(host: FragmentActivity, vararg names: String) {
            val profile = { (host.supportFragmentManager.findFragmentByTag("completeprofile") as DialogFragment).dialog!!.window!!.decorView }
            waitFor("the profile dialog") { shown(profile(), "Select State") != null }
            waitFor("the states") { tap(profile(), "Select State"); shown(dialog(), "Rajasthan") != null }
            tap(dialog(), "Rajasthan")
            var field = "Full name"
            for (name in names) {
                // The field shows its hint while empty, then the name typed last.
                type(profile(), field, name)
                field = name
                tap(profile(), "Save and Continue")
                if (name.length < 3) assertEquals("Please enter at least 3 characters", ShadowToast.getTextOfLatestToast())
            }
            waitFor("the saved profile") { shown(dialog(), "OK") != null }
            tapDialog("OK")
        }

        /** Taps the option showing [text] on the question on screen. */
        fun answer(test: QuestionActivity, text: String) {
            val position = test.curPos
            tap(test, text)
            waitFor("the answer stored") { test.arrayAllQuestions[position].userSelectedOptionId != 0 }
        }

        /** The analysis of a submitted attempt: 144 (right) and [second] answered, the third skipped. */
        fun submitted(mobile: String, second: String): AnalysisActivity {
            val test = begin(startPaper(openPackage(mobile)))
            answer(test, "144")
            tap(test, "Save & Next")
            waitFor("the second question") { test.curPos == 1 && shown(test, second) != null }
            answer(test, second)
            tap(test, "Submit")
            return next(test) as AnalysisActivity
        }

        /** The analysis' figures as shown: title to value. */
        fun figures(analysis: AnalysisActivity): Map<String, String> {
            val list = analysis.findViewById<RecyclerView>(R.id.rvOverAllPerformance)!!
            waitFor("the figures") { list.isShown && list.height > 0 && list.childCount >= 5 }
            return (0 until list.childCount).map { list.getChildAt(it) }.associate {
                it.findViewById<TextView>(R.id.txtTitlePerformance)!!.text.toString() to it.findViewById<TextView>(R.id.txtValuePerformance)!!.text.toString()
            }
        }
    }
}
