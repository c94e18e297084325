package com.evriro.mycoursemodule

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evriro.mycoursemodule.CourseRun.binding
import com.evriro.mycoursemodule.CourseRun.courses
import com.evriro.mycoursemodule.CourseRun.dialogTexts
import com.evriro.mycoursemodule.CourseRun.fragment
import com.evriro.mycoursemodule.CourseRun.home
import com.evriro.mycoursemodule.CourseRun.next
import com.evriro.mycoursemodule.CourseRun.open
import com.evriro.mycoursemodule.CourseRun.rows
import com.evriro.mycoursemodule.CourseRun.texts
import com.evriro.mycoursemodule.course.chapter.ChapterCompletedActivity
import com.evriro.mycoursemodule.course.chapter.ChapterTopicsListingActivity
import com.evriro.mycoursemodule.course.courseFreeDemo.CourseFreeDemoFragment
import com.evriro.mycoursemodule.course.courseListing.MyCoursesFragment
import com.evriro.mycoursemodule.course.coursePreview.CoursePreviewFragment
import com.evriro.mycoursemodule.course.courseSchedule.CourseScheduleFragment
import com.evriro.mycoursemodule.course.topic.TopicContentActivity
import com.evriro.mycoursemodule.databinding.ItemMyCoursesBinding
import com.evriro.mycoursemodule.databinding.RowItemCourseListBinding
import com.evriro.mycoursemodule.databinding.RowItemFreeDemoListBinding
import com.evriro.mycoursemodule.databinding.RowItemScheduleChapterListBinding
import com.garnetia.AppRun
import com.garnetia.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import us.zoom.sdk.ZoomSDK

/** Courses from the Video tab, the library (FAB), a course's tabs, chapters and live classes (J52–J56). */
@RunWith(RobolectricTestRunner::class)
class CourseJobsTest {
    private fun titles(list: RecyclerView) = rows(list).map { binding<RowItemFreeDemoListBinding>(it).txtTopicTitle.text.toString() }

    private fun library(home: HomeActivity): MyCoursesFragment {
        home.findViewById<View>(com.garnetia.app.R.id.coursesFabBtn).performClick()
        AppRun.settle()
        return fragment(home)
    }

    /** J52: the exam's course package and courses, each with its sale and list price (a free one tagged free). */
    @Test
    fun courseListShowsTheExamsCoursesWithPrices() {
        val list = rows(courses(home("9812305201")))
        assertEquals(listOf("Quant and reasoning combo", "Quant crash course", "Reasoning starter"),
            list.map { binding<RowItemCourseListBinding>(it).txtCourseTitle.text.toString() })
        assertTrue(texts(list[1]).toString(), texts(list[1]).containsAll(listOf("₹599", "₹999")))
        assertTrue(texts(list[0]).toString(), texts(list[0]).containsAll(listOf("₹799", "₹1299")))
    }

    /** J53: an empty library leads to the courses; a free course taken there is then in the library. */
    @Test
    fun freeCourseIsInTheLibrary() {
        val home = home("9812305301")
        val empty = library(home).view!!
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.noCoursesLayout).visibility)
        empty.findViewById<View>(R.id.gotToCoursesBtn).performClick()
        CourseRun.back(CourseRun.getFree(home, "Reasoning starter"), home)
        val mine = library(home).view!!.findViewById<RecyclerView>(R.id.rvMyCourses)
        assertEquals(listOf("Reasoning starter"), rows(mine).map { binding<ItemMyCoursesBinding>(it).txtCourseTitle.text.toString() })
    }

    /** J53: a member who bought a course package has it in the library, and its courses as batches. */
    @Test
    fun packageMemberSeesThePackageAndItsBatches() {
        val lib = library(home("9876543210"))
        assertEquals(listOf("Quant and reasoning combo"), lib.courseListAdapter!!.courses.map { it.getTitle })
        assertEquals(listOf("Quant crash course", "Reasoning starter"), lib.myBatchAdapter!!.batches.map { it.getTitle })
    }

    /** J54: a course's free demo lists its free topics and its schedule its chapters; a package lists its courses. */
    @Test
    fun courseDetailShowsFreeDemoAndScheduleAndPackageCourses() {
        val home = home("9812305401")
        val detail = open(home, "Quant crash course")
        assertEquals(listOf("Percentages basics", "Percentages quiz", "Percentages formulas", "Live doubt class", "Recorded doubt class",
            "Profit notes"), titles(fragment<CourseFreeDemoFragment>(detail).view!!.findViewById(R.id.rvFreeDemoList)))
        assertEquals(listOf("Percentages", "Profit and loss"), rows(fragment<CourseScheduleFragment>(detail).view!!.findViewById(R.id.rvCourseChapterList))
            .map { binding<RowItemScheduleChapterListBinding>(it).txtChapterTitle.text.toString() })
        detail.finish()
        val pack = open(home, "Quant and reasoning combo")
        assertEquals(listOf("Quant crash course", "Reasoning starter"), rows(fragment<CoursePreviewFragment>(pack).view!!.findViewById(R.id.coursePreviewRv))
            .map { binding<RowItemCourseListBinding>(it).txtCourseTitle.text.toString() })
    }

    /** J55: a bought course's chapter, completed, leads to the next chapter; a topic locked till later stays locked, one due unlocks. */
    @Test
    fun chapterTopicsUnlockAndLeadToTheNextChapter() {
        val home = home("9812305501")
        val detail = CourseRun.getFree(home, "Reasoning starter")
        val chapters = fragment<CourseScheduleFragment>(detail).view!!.findViewById<RecyclerView>(R.id.rvCourseChapterList)
        binding<RowItemScheduleChapterListBinding>(rows(chapters)[0]).itemLayout.performClick()
        val first = next(detail) as ChapterTopicsListingActivity
        assertEquals(listOf("Coding basics"), titles(first.binding.rvChapterTopics))
        binding<RowItemFreeDemoListBinding>(rows(first.binding.rvChapterTopics)[0]).itemLayout.performClick()
        val done = next(next(first)) as ChapterCompletedActivity
        done.findViewById<View>(R.id.startNewTopicBtn).performClick()
        val second = next(done) as ChapterTopicsListingActivity
        val topics = rows(second.binding.rvChapterTopics)
        assertEquals(listOf("Family trees", "Blood relation puzzles"), titles(second.binding.rvChapterTopics))
        binding<RowItemFreeDemoListBinding>(topics[1]).itemLayout.performClick()
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.contains("January 01, 2099") })
        binding<RowItemFreeDemoListBinding>(topics[0]).itemLayout.performClick()
        assertEquals("Family trees", (next(second) as TopicContentActivity).supportActionBar!!.title)
    }

    /** J56: a running live class is handed to Zoom with its meeting number and password; an ended one without recording is refused. */
    @Test
    fun liveClassIsJoinedInZoom() {
        val detail = open(home("9812305601"), "Quant crash course")
        binding<RowItemScheduleChapterListBinding>(rows(fragment<CourseScheduleFragment>(detail).view!!.findViewById(R.id.rvCourseChapterList))[0])
            .itemLayout.performClick()
        val chapter = next(detail) as ChapterTopicsListingActivity
        val topics = rows(chapter.binding.rvChapterTopics)
        binding<RowItemFreeDemoListBinding>(topics[5]).itemLayout.performClick()
        assertEquals(chapter.getString(R.string.live_class_not_avail_check_back_later), ShadowToast.getTextOfLatestToast())
        binding<RowItemFreeDemoListBinding>(topics[4]).itemLayout.performClick()
        val joined = ZoomSDK.getInstance().meetingService.joinedMeeting
        assertEquals(listOf("8123456789", "q7x2"), listOf(joined.meetingNo, joined.password))
    }
}
