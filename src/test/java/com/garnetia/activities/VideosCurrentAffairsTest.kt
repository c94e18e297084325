/*
 * Robolectric tests that start the app at home through Screens.home, open a dashboard tile by
 * tapping its text inside the HomeFragment view and take the activity it starts with
 * AppRun.follow, then check the texts shown and the rows read back from the Room database through
 * db. The helpers chain: dashboard opens Videos, viewAll opens the "Maths tricks" category, and
 * sent reads the share intent that a screen started. Tests that read what background work stored
 * call AppRun.settle(5000) first. The tall screen qualifier lets RecyclerViews lay out more rows
 * at once, since only laid-out rows can be found by texts.
 */
package com.garnetia.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.AppRun
import com.garnetia.MyApplication
import com.garnetia.AppRun.tap
import com.garnetia.activities.Screens.db
import com.garnetia.activities.Screens.row
import com.garnetia.activities.Screens.texts
import com.garnetia.app.R
import com.garnetia.dashboard.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Videos and current affairs, run from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class VideosCurrentAffairsTest {
    /** The videos by category with the fetched live video apart (none saved before), the loading dialog gone, and a category's video bookmarked. */
    @Test
    fun videosByCategoryLiveAndBookmarked() {
        val home = Screens.home()
        // Stored live videos are deleted first, so the single live row counted below can only come
        // from the fetch. isLive is matched as 1, the integer Room stores for true.
        db { it.openHelper.writableDatabase.execSQL("delete from VideoModel where isLive = ?", arrayOf<Any>(1)) }
        val videos = dashboard(home, "Videos")
        // The first argument is the failure message; it dumps every text on screen, so a missing
        // title shows what was there instead.
        assertTrue(texts(videos.window.decorView).toString(), texts(videos.findViewById(R.id.rvVideos)).contains("Maths tricks"))
        assertEquals(1, videos.findViewById<RecyclerView>(R.id.rvLiveVideos).adapter!!.itemCount)
        assertTrue("the live strip shows", videos.findViewById<View>(R.id.linTopConstraintlayout).isShown)
        // A null dialogProgress, one never created, passes as well, because only an explicit true
        // fails.
        assertTrue("the loading dialog is down once the lists show", MyApplication.dialogProgress?.isShowing != true)

        val category = viewAll(videos)
        val list = category.findViewById<RecyclerView>(R.id.rvCategoryVideo)
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Squares in seconds", "Percentages made easy")))
        // row picks out the list row holding that title, so the Bookmark tapped belongs to that
        // video and not to its neighbour.
        tap(row(list, "Squares in seconds"), "Bookmark")
        // The bookmark is checked in the database, not on screen.
        assertTrue(db { it.bookmarkDao().fetchBookmarkedVideos(true).map { v -> v!!.videoName } }.contains("Squares in seconds"))
    }

    /** A video with its faculty and the category's other videos, shared. */
    @Test
    fun videoDetailsSimilarVideosAndShare() {
        val category = viewAll(dashboard(Screens.home(), "Videos"))
        tap(category.findViewById<View>(R.id.rvCategoryVideo), "Percentages made easy")
        val details = AppRun.follow(category, 1)
        assertEquals("Percentages made easy", details.findViewById<TextView>(R.id.txtVideoTitle).text.toString())
        assertTrue(texts(details.findViewById(R.id.txtFacultyName)).toString(), texts(details.findViewById(R.id.txtFacultyName)).single().startsWith("Meera"))
        // Filtering by TITLES drops the other texts in the similar list, such as faculty names,
        // leaving only video titles to compare.
        val similar = texts(details.findViewById(R.id.rvSimilarVideos)).filter { it in TITLES }
        // The opened video must not appear among its own similar videos.
        assertTrue(similar.toString(), similar.contains("Squares in seconds") && !similar.contains("Percentages made easy"))

        tap(details, "Share")
        val share = sent(details)
        // endsWith is used because the shared text begins with more than the title and link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Percentages made easy\nhttps://www.youtube.com/watch?v=pct25of80xy"))
    }

    /** The background sync at home stores the current-affairs videos and the category videos. */
    @Test
    fun workersStoreVideos() {
        Screens.home()
        AppRun.settle(5000)
        // An exact list, so both the set of current-affairs videos and their order are checked.
        assertEquals(listOf("Monthly current affairs", "Weekly current affairs"),
            db { it.bookmarkDao().fetchCurrentAffairsVideos(true).map { v -> v!!.videoName } })
        assertTrue(db { it.bookmarkDao().fetchcategoryVideos(1).map { v -> v!!.videoName } }.contains("Squares in seconds"))
    }

    /** "GK & current affairs" shows the current-affairs quizzes and videos in their tabs, and no exam quiz. */
    @Test
    fun currentAffairsTabs() {
        val home = Screens.home()
        AppRun.settle(5000)
        val screen = dashboard(home, "GK & Current Affairs")
        assertTrue(screen.javaClass.name, screen is CurrentAffairsAndQuizActivity)
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Banking awareness", "Weekly GK quiz", "Monthly current affairs", "Weekly current affairs")))
        // The exam quiz "Arithmetic warm-up" must not appear on the current-affairs screen.
        assertTrue(shown.toString(), "Arithmetic warm-up" !in shown)
    }

    /** Taps the dashboard's tile [word]. */
    private fun dashboard(home: Activity, word: String): Activity {
        // Searching only HomeFragment's view keeps texts in the drawer or toolbar from matching.
        // first throws if no HomeFragment is attached.
        tap((home as HomeActivity).supportFragmentManager.fragments.first { it is HomeFragment }.requireView(), word)
        return AppRun.follow(home, 1)
    }

    /** "View All" of the "Maths tricks" videos. */
    private fun viewAll(videos: Activity): Activity {
        tap(row(videos.findViewById(R.id.rvVideos), "Maths tricks"), "View All")
        return AppRun.follow(videos, 1)
    }

    /** The text that [from] handed to another app to share. */
    private fun sent(from: Activity): Intent {
        AppRun.settle()
        val started = shadowOf(from).nextStartedActivity
        // A share can arrive wrapped in a chooser, so the intent inside EXTRA_INTENT is unwrapped;
        // otherwise the started intent itself is returned.
        return if (started.action == Intent.ACTION_CHOOSER) started.getParcelableExtra(Intent.EXTRA_INTENT)!! else started
    }

    private companion object {
        /**
         * The video titles the seed data contains, used to filter other texts out of a list.
         */
        val TITLES = setOf("Squares in seconds", "Percentages made easy", "Weekly current affairs", "Monthly current affairs", "Live: quant doubts")
    }
}
