package com.evriro.mycoursemodule

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.course.courseListing.CourseListingFragment
import com.evriro.mycoursemodule.databinding.RowItemCourseListBinding
import com.garnetia.AppRun
import com.garnetia.activities.HomeActivity
import com.garnetia.activities.PackagesJobsTest
import com.garnetia.utils.SharePref
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.shadows.ShadowDialog

/** The course module reached from the launcher: the Video tab's course list and the screens it opens. */
object CourseRun {
    /** Home after sign-in, with the profile (name, state) that buying a paid course asks for. */
    fun home(mobile: String): HomeActivity = AppRun.home(mobile).also {
        SharePref.saveSharedPreferenceStringValue("NAME", "Test Learner")
        SharePref.saveSharedPreferenceIntValue("state_id", 7)
    }

    /** The Video tab's course list. */
    fun courses(home: HomeActivity): RecyclerView {
        home.findViewById<BottomNavigationView>(com.garnetia.app.R.id.bnvHome).selectedItemId = com.garnetia.app.R.id.navigation_video
        AppRun.settle()
        return (home.supportFragmentManager.findFragmentByTag("Courses_fragment") as CourseListingFragment).view!!.findViewById(R.id.rvCourses)
    }

    /** Opens the course or package of this title from the course list. */
    fun open(home: HomeActivity, title: String): CourseDetailActivity {
        val row = rows(courses(home)).first { binding<RowItemCourseListBinding>(it).txtCourseTitle.text.toString() == title }
        binding<RowItemCourseListBinding>(row).itemLayout.performClick()
        return AppRun.follow(home, 1) as CourseDetailActivity
    }

    fun rows(list: RecyclerView?) = PackagesJobsTest.rows(list)

    fun <B : ViewDataBinding> binding(row: View): B = DataBindingUtil.getBinding<B>(row)!!

    /** The shown fragment of this type (the last made, where a reload made it again). */
    inline fun <reified F : Fragment> fragment(activity: FragmentActivity): F =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().last { it.view != null }

    /** Every text shown under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the dialog on top. */
    fun dialogTexts(): List<String> = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Gets the free course of this title at once ("Get now"), as the detail screen offers it. */
    fun getFree(home: HomeActivity, title: String): CourseDetailActivity = open(home, title).also {
        it.binding.txtBuyNowCourse.performClick()
        AppRun.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtOkSuccess).performClick()
        AppRun.settle()
    }

    fun next(activity: Activity, hops: Int = 1) = AppRun.follow(activity, hops)

    /** Closes [screen] and brings [below] back to the front (paused while it was covered, then resumed). */
    fun back(screen: Activity, below: Activity) {
        screen.finish()
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(below)
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, below, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
        AppRun.settle()
    }
}
