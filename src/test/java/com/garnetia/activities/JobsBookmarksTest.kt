package com.garnetia.activities

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.AppRun
import com.garnetia.R
import com.garnetia.activities.Screens.db
import com.garnetia.activities.Screens.open
import com.garnetia.activities.Screens.row
import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.utils.Navigations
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

/** J39, J40: the jobs list and a job bookmarked there, run from the start. */
@RunWith(RobolectricTestRunner::class)
class JobsBookmarksTest {
    private fun open(nav: (Activity) -> Unit): Activity {
        AppRun.signIn("98" + (10000000 + (Math.random() * 89999999).toInt()))
        val start = AppRun.start()
        nav(start)
        return AppRun.follow(start, 1)
    }

    /** J39: the jobs from the dashboard, one bookmarked and at once unbookmarked, then opened at its page. */
    @Test
    fun jobBookmarkedUnbookmarkedAndOpened() {
        val home = Screens.home()
        val jobs = open(home, home.supportFragmentManager.fragments.first { it is HomeFragment }.requireView().findViewById(R.id.linJobs))
        val list = jobs.findViewById<RecyclerView>(R.id.rvJobs)
        assertEquals(listOf("RRB NTPC vacancies", "IBPS PO recruitment notice"), texts(list).filter { it == "RRB NTPC vacancies" || it == "IBPS PO recruitment notice" })
        row(list, "IBPS PO recruitment notice").findViewById<View>(R.id.imgBookmarkJobs).performClick()
        AppRun.settle()
        assertEquals(1, bookmarks().length())
        row(list, "IBPS PO recruitment notice").findViewById<View>(R.id.imgBookmarkJobs).performClick()
        AppRun.settle()
        assertEquals(0, bookmarks().length())
        assertFalse(db { it.bookmarkDao().fetchBookmarkedJobs(true).isNotEmpty() })

        val page = open(jobs, row(list, "IBPS PO recruitment notice").findViewById(R.id.linJobsParent))
        assertTrue(page.javaClass.name, page is JobsDetailsActivity)
        assertEquals("https://jobs.example/ibps-po-2024", shadowOf(page.findViewById<WebView>(R.id.jobsWebView)).lastLoadedUrl)
    }

    @Test
    fun bookmarkedJobIsListedInBookmarks() {
        val jobs = open { Navigations.goToJobsActivity(it) }
        jobs.findViewById<View>(R.id.imgBookmarkJobs).performClick()
        AppRun.settle()
        Navigations.goToBookmarks(jobs)
        val bookmarks = AppRun.follow(jobs, 1)
        assertTrue(texts(bookmarks.window.decorView).contains("RRB NTPC vacancies"))
    }

    /** The user's bookmarks as the stand-in holds them. */
    private fun bookmarks() = OkHttpClient().newCall(Request.Builder().url("https://courses.example/api/bookmarks")
        .header("Authorization", "Bearer " + SharePref.getSharePreferenceStringValue("access_token")).build()).execute()
        .use { JSONObject(it.body!!.string()).getJSONObject("_data").getJSONArray("bookmarks") }

    companion object {
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
