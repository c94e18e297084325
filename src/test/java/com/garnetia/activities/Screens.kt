package com.garnetia.activities

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import com.garnetia.AppRun
import com.garnetia.database.AppDatabase
import com.garnetia.database.MyDB
import java.util.concurrent.Executors

/** What a screen shows and the taps a user makes there, for the job tests of quizzes, practice, videos and jobs. */
object Screens {
    /** Signs a new user in, chooses Banking (IBPS PO's exam) and starts the app at home. */
    fun home(): HomeActivity = AppRun.home("96" + (10000000 + (Math.random() * 89999999).toInt()))

    /** Taps [view] and returns the screen it opens from [from]. */
    fun open(from: Activity, view: View): Activity {
        view.performClick()
        AppRun.settle()
        return AppRun.follow(from, 1)
    }

    /** The texts shown under [v]. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view whose text is [text]. */
    fun find(v: View, text: String): View? = AppRun.shown(v, text)

    /** The row of a list that shows [text]. */
    fun row(root: View, text: String): View {
        var v = find(root, text) ?: throw AssertionError("\"$text\" is not shown in ${texts(root)}")
        while (v.parent !is AdapterView<*> && v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    /** Taps what shows [text] as a user does: the view or parent that takes the tap, or the list row. */
    fun tap(root: View, text: String) = AppRun.tap(root, text)

    /** Reads the app's database off the main thread, as Room requires. */
    fun <T> db(query: (AppDatabase) -> T): T =
        Executors.newSingleThreadExecutor().submit<T> { query(MyDB.getDb(AppRun.context)!!) }.get()
}
