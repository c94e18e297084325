package com.evriro.mycoursemodule

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evriro.mycoursemodule.CourseRun.dialogTexts
import com.evriro.mycoursemodule.CourseRun.fragment
import com.evriro.mycoursemodule.CourseRun.home
import com.evriro.mycoursemodule.CourseRun.open
import com.evriro.mycoursemodule.CourseRun.tab
import com.evriro.mycoursemodule.CourseRun.tapOpen
import com.evriro.mycoursemodule.CourseRun.texts
import com.evriro.mycoursemodule.course.chapter.ChapterCompletedActivity
import com.evriro.mycoursemodule.course.chapter.ChapterTopicsListingActivity
import com.evriro.mycoursemodule.course.courseListing.CourseListingFragment
import com.evriro.mycoursemodule.course.topic.TopicContentActivity
import com.garnetia.AppRun
import com.garnetia.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import us.zoom.sdk.ZoomSDK

/** Courses from the Courses tab, My Library, a course's tabs, chapters and live classes. */
@RunWith(RobolectricTestRunner::class)
class CourseJobsTest {
    /** The exam's course package and courses, each with its sale and list price, the free one tagged Free; an exam without courses says so. */
    @Test
    fun courseListShowsTheExamsCoursesWithPrices() {
        // A member of two exams, chosen at sign-up; the second has no courses.
        val exams = AppRun.signIn("9812305201")
        listOf("Banking", "Railways", "Continue").forEach { AppRun.tap(exams, it) }
        val home = AppRun.follow(exams, 1) as HomeActivity
        tab(home, "Courses")
        val list = fragment<CourseListingFragment>(home).view!!.findViewById<RecyclerView>(R.id.rvCourses)
        val rows = CourseRun.rowTexts(list)
        assertEquals(3, rows.size)
        assertTrue(rows[0].toString(), rows[0].containsAll(listOf("Quant and reasoning combo", "₹799", "₹1299")))
        assertTrue(rows[1].toString(), rows[1].containsAll(listOf("Quant crash course", "₹599", "₹999")))
        assertTrue(rows[2].toString(), rows[2].containsAll(listOf("Reasoning starter", "Free")))
        // Railways, chosen in the toolbar's exam menu, has no courses: the tab says so and offers the test series.
        AppRun.tap(home.findViewById<View>(com.garnetia.app.R.id.toolbar), "Banking")
        AppRun.tapDialog("Railways")
        assertTrue(texts(home).toString(), texts(home).containsAll(listOf("No courses found", "Explore test series")))
    }

    /** An empty library leads to the courses; a free course taken there is then in the library. */
    @Test
    fun freeCourseIsInTheLibrary() {
        val home = home("9812305301")
        tab(home, "My Library")
        AppRun.tap(home, "Explore courses")
        val detail = tapOpen(home, "Reasoning starter")
        AppRun.tap(detail, "Get Now")
        assertTrue(dialogTexts().toString(), dialogTexts().contains("The course has been added to your courses"))
        AppRun.tapDialog("OK")
        CourseRun.back(detail, home)
        tab(home, "My Library")
        assertTrue(texts(home).toString(), "Reasoning starter" in texts(home))
    }

    /** A member who bought a course package has it in the library, and its courses as batches. */
    @Test
    fun packageMemberSeesThePackageAndItsBatches() {
        val home = home("9876543210")
        tab(home, "My Library")
        assertTrue(texts(home).toString(), texts(home).containsAll(listOf("Quant and reasoning combo", "Quant crash course", "Reasoning starter")))
    }

    /** A course's About says what it covers, its free demo lists its free topics and its schedule its chapters; a package lists its courses. */
    @Test
    fun courseDetailShowsFreeDemoAndScheduleAndPackageCourses() {
        val home = home("9812305401")
        val detail = open(home, "Quant crash course")
        assertTrue(texts(detail).toString(), texts(detail).containsAll(listOf("What will be covered", "Percentages, profit and loss")))
        AppRun.tap(detail, "Free Demo")
        assertTrue(texts(detail).toString(), texts(detail).containsAll(listOf("Percentages basics", "Percentages quiz", "Percentages formulas",
            "Live doubt class", "Recorded doubt class", "Profit notes")))
        AppRun.tap(detail, "Schedule")
        assertTrue(texts(detail).toString(), texts(detail).containsAll(listOf("Percentages", "Profit and loss")))
        CourseRun.back(detail, home)
        val pack = open(home, "Quant and reasoning combo")
        AppRun.tap(pack, "Courses")
        assertEquals(listOf("Quant crash course", "Reasoning starter"), CourseRun.rowTexts(pack.findViewById(R.id.coursePreviewRv)).map { it[0] })
    }

    /** A bought course's chapter, completed, leads to the next chapter; a topic locked till later stays locked, one due unlocks. */
    @Test
    fun chapterTopicsUnlockAndLeadToTheNextChapter() {
        val detail = CourseRun.getFree(home("9812305501"), "Reasoning starter")
        val first = tapOpen(detail, "Coding-decoding") as ChapterTopicsListingActivity
        val done = CourseRun.next(tapOpen(first, "Coding basics")) as ChapterCompletedActivity
        assertTrue(texts(done).toString(), texts(done).containsAll(listOf("Chapter completed!", "Go back to course")))
        val second = tapOpen(done, "Start next chapter") as ChapterTopicsListingActivity
        assertTrue(texts(second).toString(), texts(second).containsAll(listOf("Family trees", "Blood relation puzzles")))
        CourseRun.tap(second, "Blood relation puzzles")
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.contains("January 01, 2099") })
        AppRun.tapDialog("OK")
        assertEquals("Family trees", (tapOpen(second, "Family trees") as TopicContentActivity).supportActionBar!!.title)
    }

    /** A live class shows its start and length; a running one is handed to Zoom with its meeting number and password; an ended one without recording is refused. */
    @Test
    fun liveClassIsJoinedInZoom() {
        val detail = open(home("9812305601"), "Quant crash course")
        AppRun.tap(detail, "Schedule")
        val chapter = tapOpen(detail, "Percentages")
        CourseRun.reveal(chapter, "Live doubt class")
        assertTrue(texts(chapter).toString(), "Starting at 01 Jan 2024 - 10:00 AM (1 hr 30 min)" in texts(chapter))
        CourseRun.tap(chapter, "Recorded doubt class")
        assertEquals(chapter.getString(R.string.live_class_not_avail_check_back_later), ShadowToast.getTextOfLatestToast())
        CourseRun.tap(chapter, "Live doubt class")
        val joined = ZoomSDK.getInstance().meetingService.joinedMeeting
        assertEquals(listOf("8123456789", "q7x2"), listOf(joined.meetingNo, joined.password))
    }
}
