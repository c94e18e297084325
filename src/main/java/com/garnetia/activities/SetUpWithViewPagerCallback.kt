package com.garnetia.activities

import androidx.viewpager.widget.ViewPager
import app.callbacks.AddFragmentsRunnable
import com.garnetia.adapters.BookmarkViewPagerAdapter
import com.garnetia.database.MyDB
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Body of the current-affairs screen's async block: reads the stored current-affairs videos off the
 * UI thread, then AddFragmentsRunnable adds the quiz tab, and the videos tab when there are videos.
 */
class SetUpWithViewPagerCallback(
    val activity: CurrentAffairsAndQuizActivity,
    val adapter: BookmarkViewPagerAdapter,
    val viewPager: ViewPager
) : (AnkoAsyncContext<CurrentAffairsAndQuizActivity>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<CurrentAffairsAndQuizActivity>) {
        val videos = MyDB.getDb(activity)?.bookmarkDao()?.fetchCurrentAffairsVideos(true) ?: emptyList()
        activity.runOnUiThread(AddFragmentsRunnable(this, ArrayList(videos)))
    }
}
