package com.garnetia.activities

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garnetia.AppRun
import com.garnetia.R
import com.garnetia.utils.Navigations
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J39, J40: the jobs list and a job bookmarked there, run from the start. */
@RunWith(RobolectricTestRunner::class)
class JobsBookmarksTest {
    private fun open(nav: (Activity) -> Unit): Activity {
        AppRun.signIn("98" + (10000000 + (Math.random() * 89999999).toInt()))
        val start = AppRun.start()
        nav(start)
        return AppRun.follow(start, 1)
    }

    @Test
    fun jobsListOpensTheJob() {
        val jobs = open { Navigations.goToJobsActivity(it) }
        assertTrue(texts(jobs.window.decorView).contains("IBPS PO recruitment notice"))
        jobs.findViewById<View>(R.id.linJobsParent).performClick()
        assertTrue(AppRun.follow(jobs, 1) is JobsDetailsActivity)
    }

    @Test
    fun bookmarkedJobIsListedInBookmarks() {
        val jobs = open { Navigations.goToJobsActivity(it) }
        jobs.findViewById<View>(R.id.imgBookmarkJobs).performClick()
        AppRun.settle()
        Navigations.goToBookmarks(jobs)
        val bookmarks = AppRun.follow(jobs, 1)
        assertTrue(texts(bookmarks.window.decorView).contains("IBPS PO recruitment notice"))
    }

    companion object {
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
