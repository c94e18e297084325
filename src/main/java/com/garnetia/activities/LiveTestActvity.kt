/*
 * Sets up the live-tests screen: a toolbar with up navigation, then a ViewPager whose adapter
 * holds the two test fragments, linked to the tab strip.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.viewpager.widget.ViewPager
import com.garnetia.R
import com.garnetia.adapters.BookmarkViewPagerAdapter
import com.garnetia.fragments.AttemptedFragment
import com.garnetia.fragments.LiveTestFragment
import com.garnetia.utils.SetUpToolBar
import com.google.android.material.tabs.TabLayout

/**
 * Live tests: the tests open now (LiveTestFragment: register, buy, start) and those already
 * attempted (AttemptedFragment: analysis, result PDF), one tab each.
 */
class LiveTestActvity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_test)
        SetUpToolBar.setToolBar(findViewById(R.id.toolbar), this, getString(R.string.live_tests), true, null, false, null)
        val viewPager: ViewPager = findViewById(R.id.viewPager)
        val adapter = BookmarkViewPagerAdapter(supportFragmentManager)
        // The order of addFragment sets the tab order: position 0 is live tests and position 1 is
        // attempted.
        adapter.addFragment(LiveTestFragment(), getString(R.string.live_tests))
        adapter.addFragment(AttemptedFragment(), getString(R.string.attempted))
        viewPager.adapter = adapter
        // Linked after the adapter is set, so the tabs are created at once from the adapter's
        // titles.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home behaves like back, and the super result is still returned.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
