package com.evriro.mycoursemodule

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evriro.mycoursemodule.CourseRun.binding
import com.evriro.mycoursemodule.CourseRun.dialogTexts
import com.evriro.mycoursemodule.CourseRun.fragment
import com.evriro.mycoursemodule.CourseRun.home
import com.evriro.mycoursemodule.CourseRun.next
import com.evriro.mycoursemodule.CourseRun.open
import com.evriro.mycoursemodule.CourseRun.rows
import com.evriro.mycoursemodule.course.chapter.ChapterTopicsListingActivity
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.course.courseFreeDemo.CourseFreeDemoFragment
import com.evriro.mycoursemodule.course.courseSchedule.CourseScheduleFragment
import com.evriro.mycoursemodule.course.quiz.QuizAnalysisCourseActivity
import com.evriro.mycoursemodule.course.quiz.QuizQnAActivity
import com.evriro.mycoursemodule.course.quiz.QuizQnAFragment
import com.evriro.mycoursemodule.course.topic.TopicContentActivity
import com.evriro.mycoursemodule.course.topic.TopicPdfActivity
import com.evriro.mycoursemodule.course.topic.TopicVideoDetailActivity
import com.evriro.mycoursemodule.databinding.RowItemFreeDemoListBinding
import com.evriro.mycoursemodule.databinding.RowItemScheduleChapterListBinding
import com.evriro.mycoursemodule.services.MyAudioService
import com.evriro.mycoursemodule.utils.MyExoPlayerAudioManager
import com.garnetia.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A course's topics: video and its audio, PDF, text and quiz (J57–J60). */
@RunWith(RobolectricTestRunner::class)
class TopicJobsTest {
    /** Taps the free-demo topic of this title on the course's detail screen. */
    private fun demoTopic(detail: CourseDetailActivity, title: String) {
        val list = fragment<CourseFreeDemoFragment>(detail).view!!.findViewById<RecyclerView>(R.id.rvFreeDemoList)
        binding<RowItemFreeDemoListBinding>(rows(list).first { binding<RowItemFreeDemoListBinding>(it).txtTopicTitle.text.toString() == title })
            .itemLayout.performClick()
    }

    /** The first chapter of the course's schedule. */
    private fun firstChapter(detail: CourseDetailActivity): ChapterTopicsListingActivity {
        val chapters = fragment<CourseScheduleFragment>(detail).view!!.findViewById<RecyclerView>(R.id.rvCourseChapterList)
        binding<RowItemScheduleChapterListBinding>(rows(chapters)[0]).itemLayout.performClick()
        return next(detail) as ChapterTopicsListingActivity
    }

    private fun confirm() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okTextView).performClick()
        AppRun.settle()
    }

    /** J57: the video plays in the qualities Vimeo lists; its audio plays on and goes to the audio service when the screen stops. */
    @Test
    fun videoPlaysAndItsAudioGoesToTheAudioService() {
        val detail = open(home("9812305701"), "Quant crash course")
        demoTopic(detail, "Percentages basics")
        val screen = Robolectric.buildActivity(TopicVideoDetailActivity::class.java, shadowOf(detail).nextStartedActivity).setup().visible()
        AppRun.settle()
        val video = screen.get()
        assertEquals(listOf("720", "360"), video.videoModel!!.qualityModels!!.map { it.qQuality })
        video.findViewById<View>(R.id.btnPlayAudio).performClick()
        assertTrue(MyExoPlayerAudioManager.isPlaying())
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.playerViewAudio).visibility)
        screen.pause().stop()
        val started = generateSequence { shadowOf(video.application).nextStartedService }.toList()
        assertTrue(started.toString(), started.any { it.component?.className == MyAudioService::class.java.name && it.getIntExtra("NotificationId", 0) == 1 })
    }

    /** J58: the topic's PDF is downloaded from the stand-in's storage and opened. */
    @Test
    fun pdfIsDownloadedAndOpened() {
        val detail = open(home("9812305801"), "Quant crash course")
        demoTopic(detail, "Percentages formulas")
        val pdf = next(detail) as TopicPdfActivity
        AppRun.settle()
        assertTrue(File(pdf.filesDir, "Percentages_formulas.pdf").length() > 0)
        assertEquals(View.VISIBLE, pdf.findViewById<View>(R.id.pdfView).visibility)
    }

    /** J59: a text topic shows its text. */
    @Test
    fun textTopicShowsItsText() {
        val detail = open(home("9812305901"), "Quant crash course")
        demoTopic(detail, "Profit notes")
        val text = next(detail) as TopicContentActivity
        val shown = shadowOf(findWebView(text.window.decorView)!!).lastLoadData.data
        assertTrue(shown, shown.contains("Profit = selling price"))
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findWebView(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** J60: a quiz answered in part, reported (first without a type), paused and resumed with its answer and time, submitted, analysed, solved. */
    @Test
    fun topicQuizPausesResumesAndIsAnalysed() {
        val detail = open(home("9812306001"), "Quant crash course")
        var chapter = firstChapter(detail)
        binding<RowItemFreeDemoListBinding>(rows(chapter.binding.rvChapterTopics)[2]).itemLayout.performClick()
        var quiz = next(chapter) as QuizQnAActivity
        val page = quiz.supportFragmentManager.fragments.filterIsInstance<QuizQnAFragment>().first().view!!
        rows(page.findViewById(R.id.rvOptions))[0].findViewById<View>(R.id.linOptionsParent).performClick()
        quiz.findViewById<View>(R.id.imgReportQuestQuiz).performClick()
        AppRun.settle()
        val report = ShadowDialog.getLatestDialog()
        report.findViewById<View>(com.garnetia.app.R.id.submittextView).performClick()
        assertEquals("Please select atleast one option", ShadowToast.getTextOfLatestToast())
        rows(report.findViewById(com.garnetia.app.R.id.reportRecyclerView))[0].findViewById<View>(com.garnetia.app.R.id.relReportParent).performClick()
        report.findViewById<EditText>(com.garnetia.app.R.id.othersEditText).setText("Both options look alike")
        report.findViewById<View>(com.garnetia.app.R.id.submittextView).performClick()
        AppRun.settle()
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Thanks, the question is reported."))
        quiz.findViewById<View>(R.id.pbQuizTime).performClick()
        confirm()
        assertTrue(quiz.isFinishing)

        chapter.finish()
        chapter = firstChapter(detail)
        binding<RowItemFreeDemoListBinding>(rows(chapter.binding.rvChapterTopics)[2]).itemLayout.performClick()
        quiz = next(chapter) as QuizQnAActivity
        assertEquals(listOf(1, 0), quiz.quizQnAModel.data.topic.vquestions.map { it.userSelectedOptionId })
        val left = quiz.findViewById<android.widget.TextView>(R.id.txtTimer).text.toString()
        assertTrue(left, left < "00:10:00")
        quiz.findViewById<View>(R.id.txtSubmitQuiz).performClick()
        confirm()
        val analysis = next(quiz) as QuizAnalysisCourseActivity
        assertEquals(listOf("1", "0", "1"), listOf(R.id.txtCorrect, R.id.txtIncorrect, R.id.txtSkipped)
            .map { analysis.findViewById<android.widget.TextView>(it).text.toString() })
        analysis.findViewById<View>(R.id.txtViewSolutionsQuiz).performClick()
        val solutions = next(analysis) as QuizQnAActivity
        assertTrue(solutions.isFromSolution)
        assertEquals(listOf(1, 0), solutions.quizQnAModel.data.topic.vquestions.map { it.userSelectedOptionId })
    }
}
