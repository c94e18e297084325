package com.evriro.mycoursemodule

import android.app.Activity
import android.view.View
import android.view.ViewGroup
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
        return tapOpen(home, title) as CourseDetailActivity
    }

    /** Scrolls the lists on [activity]'s screen, as a user does, until [text] is shown (taller rows leave later ones below the display). */
    fun reveal(activity: Activity, text: String) {
        val root = activity.window.decorView
        for (list in lists(root)) {
            for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                if (AppRun.shown(root, text) != null) return
                list.scrollToPosition(i)
                AppRun.settle(100)
            }
        }
    }

    private fun lists(view: View): List<RecyclerView> = when {
        !view.isShown -> emptyList()
        view is RecyclerView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps [text] on [activity], scrolled into view. */
    fun tap(activity: Activity, text: String) {
        reveal(activity, text)
        AppRun.tap(activity, text)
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
        tap(activity, text)
        return next(activity)
    }

    /** The rows a list shows. */
    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** The texts of each row of a list, each scrolled into view as a user does. */
    fun rowTexts(list: RecyclerView): List<List<String>> = (0 until list.adapter!!.itemCount).map {
        list.scrollToPosition(it)
        AppRun.settle(100)
        AppRun.texts(list.findViewHolderForAdapterPosition(it)!!.itemView)
    }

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
