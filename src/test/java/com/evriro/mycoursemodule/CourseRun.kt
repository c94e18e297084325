package com.evriro.mycoursemodule

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.garnetia.AppRun
import com.garnetia.activities.HomeActivity
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The course module reached from the launcher, tapping what the screens show: the Courses and My Library tabs and the screens they open. */
object CourseRun {
    fun home(mobile: String): HomeActivity = AppRun.home(mobile)

    /** Taps [item] ("Courses", "My Library") in the home screen's bottom bar. */
    fun tab(home: HomeActivity, item: String) = AppRun.tap(home.findViewById<View>(com.garnetia.app.R.id.bnvHome), item)

    /** Opens the course or package of this title from the Courses tab. */
    fun open(home: HomeActivity, title: String): CourseDetailActivity {
        tab(home, "Courses")
        AppRun.tap(home, title)
        return next(home) as CourseDetailActivity
    }

    /** Gets the free course of this title at once ("Get Now" on its detail screen, then OK). */
    fun getFree(home: HomeActivity, title: String): CourseDetailActivity = open(home, title).also {
        AppRun.tap(it, "Get Now")
        AppRun.tapDialog("OK")
    }

    /** The shown fragment of this type (the last made, where a reload made it again). */
    inline fun <reified F : Fragment> fragment(activity: FragmentActivity): F =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().last { it.view != null }

    /** The texts shown on [activity]'s screen. */
    fun texts(activity: Activity): List<String> = AppRun.texts(activity.window.decorView)

    /** The texts of the dialog on top. */
    fun dialogTexts(): List<String> = AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Taps [text] on [activity] and returns the screen that opens. */
    fun tapOpen(activity: Activity, text: String): Activity {
        AppRun.tap(activity, text)
        return next(activity)
    }

    /** The rows a list shows. */
    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    fun next(activity: Activity, hops: Int = 1) = AppRun.follow(activity, hops)

    /** Back from [screen] (the system Back key) to [below], which comes to the front again (paused while covered, then resumed). */
    fun back(screen: Activity, below: Activity) {
        screen.onBackPressed()
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(below)
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, below, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
        AppRun.settle()
    }
}
