package com.evriro.mycoursemodule

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.evriro.mycoursemodule.CourseRun.dialogTexts
import com.evriro.mycoursemodule.CourseRun.home
import com.evriro.mycoursemodule.CourseRun.open
import com.evriro.mycoursemodule.CourseRun.tapOpen
import com.evriro.mycoursemodule.CourseRun.texts
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.course.quiz.QuizAnalysisCourseActivity
import com.evriro.mycoursemodule.course.quiz.QuizQnAActivity
import com.evriro.mycoursemodule.course.topic.TopicContentActivity
import com.evriro.mycoursemodule.course.topic.TopicPdfActivity
import com.evriro.mycoursemodule.course.topic.TopicVideoDetailActivity
import com.evriro.mycoursemodule.services.MyAudioService
import com.evriro.mycoursemodule.utils.MyExoPlayerAudioManager
import com.garnetia.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A course's topics: video and its audio, PDF, text and quiz. */
@RunWith(RobolectricTestRunner::class)
class TopicJobsTest {
    /** Opens the free-demo topic of this title from the course's Free Demo tab. */
    private fun demoTopic(detail: CourseDetailActivity, title: String) = AppRun.tap(detail, "Free Demo").let { tapOpen(detail, title) }

    /** The course's first chapter, from its Schedule tab. */
    private fun chapter(detail: CourseDetailActivity): Activity {
        AppRun.tap(detail, "Schedule")
        return tapOpen(detail, "Percentages")
    }

    /**
     * The video plays in the qualities Vimeo lists; its audio plays on and goes to the audio service when the screen is left;
     * the playing topic then opens again at once (no "Stop currently playing audio?").
     */
    @Test
    fun videoPlaysAndItsAudioGoesToTheAudioService() {
        val chapter = chapter(open(home("9812305701"), "Quant crash course"))
        val video = tapOpen(chapter, "Percentages basics") as TopicVideoDetailActivity
        assertEquals(listOf("720", "360"), video.videoModel!!.qualityModels!!.map { it.qQuality })
        AppRun.tap(video, "Listen to audio")
        assertTrue(MyExoPlayerAudioManager.isPlaying())
        assertTrue(AppRun.shown(video.window.decorView, "Play video") != null)
        video.onBackPressed()
        AppRun.settle()
        val started = generateSequence { shadowOf(video.application).nextStartedService }.toList()
        assertTrue(started.toString(), started.any { it.component?.className == MyAudioService::class.java.name && it.getIntExtra("NotificationId", 0) == 1 })
        assertTrue(tapOpen(chapter, "Percentages basics") is TopicVideoDetailActivity)
        assertTrue(MyExoPlayerAudioManager.isPlaying())
    }

    /** The topic's PDF is downloaded from the stand-in's storage and opened. */
    @Test
    fun pdfIsDownloadedAndOpened() {
        val pdf = demoTopic(open(home("9812305801"), "Quant crash course"), "Percentages formulas") as TopicPdfActivity
        AppRun.settle()
        assertTrue(File(pdf.filesDir, "Percentages_formulas.pdf").length() > 0)
        assertEquals(View.VISIBLE, pdf.findViewById<View>(R.id.pdfView).visibility)
    }

    /** A text topic shows its text. */
    @Test
    fun textTopicShowsItsText() {
        val text = demoTopic(open(home("9812305901"), "Quant crash course"), "Profit notes") as TopicContentActivity
        val shown = shadowOf(findWebView(text.window.decorView)!!).lastLoadDataWithBaseURL.data
        assertTrue(shown, shown.contains("Profit = selling price"))
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findWebView(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** A quiz answered in part, reported (first without a type), paused and resumed with its answer and time, submitted, analysed, solved. */
    @Test
    fun topicQuizPausesResumesAndIsAnalysed() {
        val detail = open(home("9812306001"), "Quant crash course")
        var chapter = chapter(detail)
        var quiz = tapOpen(chapter, "Percentages quiz") as QuizQnAActivity
        AppRun.tap(quiz, "30")
        AppRun.tap(quiz, "Report question")
        // The report dialog (dialog_report_layout) is the mock tests' screen (issue 20).
        val report = ShadowDialog.getLatestDialog()
        report.findViewById<View>(com.garnetia.app.R.id.submittextView).performClick()
        assertEquals("Please select atleast one option", ShadowToast.getTextOfLatestToast())
        CourseRun.rows(report.findViewById(com.garnetia.app.R.id.reportRecyclerView))[0].findViewById<View>(com.garnetia.app.R.id.relReportParent).performClick()
        report.findViewById<EditText>(com.garnetia.app.R.id.othersEditText).setText("Both options look alike")
        report.findViewById<View>(com.garnetia.app.R.id.submittextView).performClick()
        AppRun.settle()
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Thanks, the question is reported."))
        AppRun.tap(quiz, "Pause quiz")
        AppRun.tapDialog("Yes")
        assertTrue(quiz.isFinishing)

        CourseRun.back(chapter, detail)
        chapter = chapter(detail)
        quiz = tapOpen(chapter, "Percentages quiz") as QuizQnAActivity
        assertEquals(listOf(1, 0), quiz.quizQnAModel.data.topic.vquestions.map { it.userSelectedOptionId })
        val left = quiz.findViewById<android.widget.TextView>(R.id.txtTimer).text.toString()
        assertTrue(left, left < "00:10:00")
        AppRun.tap(quiz, "Submit")
        AppRun.tapDialog("Yes")
        val analysis = CourseRun.next(quiz) as QuizAnalysisCourseActivity
        val shown = texts(analysis)
        assertEquals(listOf("1", "0", "1"), listOf("Correct", "Incorrect", "Skipped").map { shown[shown.indexOf(it) + 1] })
        val solutions = tapOpen(analysis, "View Solutions") as QuizQnAActivity
        assertTrue(solutions.isFromSolution)
        assertEquals(listOf(1, 0), solutions.quizQnAModel.data.topic.vquestions.map { it.userSelectedOptionId })
    }
}
