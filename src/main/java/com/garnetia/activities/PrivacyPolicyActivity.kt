/*
 * Sets up the privacy policy screen: a toolbar, then a ViewPager that PolicyPagerSetupRunnable
 * fills and that is linked to the tab strip.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.callbacks.PolicyPagerSetupRunnable
import com.garnetia.R
import com.garnetia.utils.SetUpToolBar
import com.google.android.material.tabs.TabLayout

/**
 * The drawer's privacy policy: two tabs, the privacy policy and the terms and conditions, each
 * showing the HTML the app configuration stored.
 */
class PrivacyPolicyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        val toolbar = findViewById<Toolbar>(com.garnetia.app.R.id.toolbar)
        SetUpToolBar.setToolBar(toolbar, this, getString(R.string.privacy_policy), true, null, false, null)

        val pager = findViewById<ViewPager>(com.garnetia.app.R.id.viewPager)
        // onCreate runs on the main thread, so runOnUiThread runs the runnable at once; the pager
        // therefore has its adapter before the tabs are linked below.
        runOnUiThread(PolicyPagerSetupRunnable(this, ViewPagerAdapter(supportFragmentManager), pager))
        findViewById<TabLayout>(com.garnetia.app.R.id.tabLayout).setupWithViewPager(pager)
    }

    /**
     * Home acts as back, and super is still called.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
