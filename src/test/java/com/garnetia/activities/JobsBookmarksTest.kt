package com.garnetia.activities

import android.app.Activity
import android.webkit.WebView
import com.garnetia.AppRun
import com.garnetia.AppRun.shown
import com.garnetia.AppRun.tap
import com.garnetia.activities.Screens.db
import com.garnetia.activities.Screens.row
import com.garnetia.utils.SharePref
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The jobs list and a job bookmarked there, run from the start through Home's drawer. */
@RunWith(RobolectricTestRunner::class)
class JobsBookmarksTest {
    /** The jobs from the drawer, one bookmarked and at once unbookmarked, then opened at its page. */
    @Test
    fun jobBookmarkedUnbookmarkedAndOpened() {
        val jobs = drawer(Screens.home(), "Jobs")
        val root = jobs.window.decorView
        assertEquals(listOf("RRB NTPC vacancies", "IBPS PO recruitment notice"),
            AppRun.texts(root).filter { it == "RRB NTPC vacancies" || it == "IBPS PO recruitment notice" })
        tap(row(root, "IBPS PO recruitment notice"), "Bookmark")
        assertEquals(1, bookmarks().length())
        tap(row(root, "IBPS PO recruitment notice"), "Bookmark")
        assertEquals(0, bookmarks().length())
        assertFalse(db { it.bookmarkDao().fetchBookmarkedJobs(true).isNotEmpty() })

        tap(jobs, "IBPS PO recruitment notice")
        val page = AppRun.follow(jobs, 1)
        assertTrue(page.javaClass.name, page is JobsDetailsActivity)
        assertEquals("https://jobs.example/ibps-po-2024", shadowOf(page.findViewById<WebView>(com.garnetia.R.id.jobsWebView)).lastLoadedUrl)
    }

    /** From the jobs: a job bookmarked there is listed in Bookmarks. */
    @Test
    fun bookmarkedJobIsListedInBookmarks() {
        val home = Screens.home()
        val jobs = drawer(home, "Jobs")
        tap(row(jobs.window.decorView, "RRB NTPC vacancies"), "Bookmark")
        jobs.onBackPressed()
        AppRun.settle()
        val bookmarks = drawer(home, "Bookmarks")
        assertNotNull(shown(bookmarks.window.decorView, "RRB NTPC vacancies"))
    }

    /** The user's bookmarks as the stand-in holds them. */
    private fun bookmarks() = OkHttpClient().newCall(Request.Builder().url("https://courses.example/api/bookmarks")
        .header("Authorization", "Bearer " + SharePref.getSharePreferenceStringValue("access_token")).build()).execute()
        .use { JSONObject(it.body!!.string()).getJSONObject("_data").getJSONArray("bookmarks") }

    companion object {
        /** Taps the entry of Home's drawer that shows [words] and returns the screen it opens. */
        fun drawer(home: Activity, words: String): Activity {
            tap(AppRun.openDrawer(home as HomeActivity), words)
            return AppRun.follow(home, 1)
        }
    }
}
