/*
 * Builds the screen's toolbar and tab strip on the main thread. It then hands an empty pager
 * adapter and the pager to SetUpWithViewPagerCallback, which doAsync runs on a background thread.
 * The tabs are linked to the pager before it has an adapter, so they fill in once the callback
 * sets one.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.viewpager.widget.ViewPager
import com.garnetia.R
import com.garnetia.adapters.BookmarkViewPagerAdapter
import com.garnetia.fragments.currentAffairs.CurrentAffairsQuizFragment
import com.garnetia.fragments.currentAffairs.CurrentAffairsVideoFragment
import com.garnetia.utils.SetUpToolBar
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.doAsync

/**
 * "GK & current affairs": a quiz tab with the stored current-affairs quizzes and, when videos have
 * been synced, a videos tab.
 */
class CurrentAffairsAndQuizActivity : BaseActivity() {
    /**
     * Neither is assigned here, and reading one before other code gives it a value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quizFragment: CurrentAffairsQuizFragment
    lateinit var currentAffairsFragment: CurrentAffairsVideoFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_current_affairs_and_quiz)
        SetUpToolBar.setToolBar(findViewById(R.id.toolbar), this, getString(R.string.current_affairs), true, null, false, null)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
        doAsync(task = SetUpWithViewPagerCallback(this, BookmarkViewPagerAdapter(supportFragmentManager), viewPager))
    }

    /**
     * Home acts as back; super is still called and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
