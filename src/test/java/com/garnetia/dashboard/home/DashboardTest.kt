package com.garnetia.dashboard.home

import android.view.View
import android.widget.TextView
import com.garnetia.AppRun
import com.garnetia.activities.PackagesJobsTest.Companion.rows
import com.garnetia.activities.QuizAnalysisActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.app.databinding.RowItemEnrolledCourseListBinding
import com.garnetia.app.databinding.RowItemPackageListBinding
import com.garnetia.app.databinding.RowItemPopularCoursesBinding
import com.garnetia.app.databinding.RowItemTestSeriesBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The dashboard of a member (Kiran, IBPS PO) who bought the IBPS PO Mock Series and the Quant
 * crash course and finished the arithmetic quiz, from the launcher against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @Test
    fun dashboardDrawsTheMembersRowsAndOpensTheFinishedQuiz() {
        val home = AppRun.home("9876500021")
        val dashboard = (home.supportFragmentManager.findFragmentByTag("home_fragment") as HomeFragment).binding
        assertEquals(listOf("Quant crash course"), bound<RowItemEnrolledCourseListBinding>(dashboard.rvEnrolledCourses).map { shown(it.txtEnrolledCourse) })
        assertEquals(listOf("IBPS PO Mock Series"), bound<RowItemPackageListBinding>(dashboard.rvContinuePreparationPackages).map { shown(it.txtPackageTitle) })
        assertEquals(listOf("Quant crash course Rs.599", "Reasoning starter Free"),
            bound<RowItemPopularCoursesBinding>(dashboard.rvPopularCourses).map { shown(it.txtPopularCourse, it.txtPrice) })
        // the bought package shows no price, the free ones "Free"
        assertEquals(listOf("IBPS PO Mock Series", "IBPS PO Free Sectional Free", "IBPS PO Live Test Free"),
            bound<RowItemTestSeriesBinding>(dashboard.rvTestSeries).map { shown(it.txtTestSeries, it.txtPrice) })
        AppRun.tap(dashboard.rvLatestQuizzes, "Arithmetic warm-up")
        val analysis = AppRun.follow(home, 1)
        assertTrue(analysis.javaClass.name, analysis is QuizAnalysisActivity)
        assertEquals(21, analysis.intent.getIntExtra("quiz_test_id", 0))
    }

    /** The data binding of each row the list draws. */
    private fun <B : ViewDataBinding> bound(list: RecyclerView) = rows(list).map { DataBindingUtil.getBinding<B>(it)!! }

    /** The texts of [views] that are shown, joined by a space. */
    private fun shown(vararg views: TextView) = views.filter { it.visibility == View.VISIBLE }.joinToString(" ") { it.text.toString() }
}
