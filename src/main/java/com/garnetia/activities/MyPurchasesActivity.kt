/*
 * Loads the user's purchases page by page and then shows them in two tabs. currentPage and
 * lastPage hold the paging position, which the observers, given this activity, can read and
 * change. fetchPurchases asks PurchasesViewModel for currentPage, and the observers on its
 * LiveData react to the last page, to each list and to failures. setUpWithViewPager closes the
 * progress dialog and builds the running and expired tabs. onDestroy clears the requests still
 * held in disposables.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.callbacks.LastPageObserver3
import app.callbacks.PurchasesListObserver
import app.callbacks.PurchasesMessageObserver
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.dialogs.DialogInfo
import com.garnetia.fragments.MyPurchases.ExpiredPurchases
import com.garnetia.fragments.MyPurchases.RunningPurchases
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.SetUpToolBar
import com.garnetia.viewmodels.PurchasesViewModel
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.CompositeDisposable

/**
 * My purchases: every page of the user's purchased packages is fetched and stored in Room, then
 * the running and expired tabs read them from there.
 */
class MyPurchasesActivity : BaseActivity() {
    /**
     * Pages start at 1, and lastPage stays 1 until an observer changes it.
     */
    var currentPage = 1
    var lastPage = 1
    private val disposables = CompositeDisposable()
    private lateinit var purchasesViewModel: PurchasesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_purchases)
        SetUpToolBar.setToolBar(findViewById(ViewIds.toolbar), this, getString(R.string.my_purchases), true, null, false, null)
        purchasesViewModel = ViewModelProvider(this).get(PurchasesViewModel::class.java)
        // The last page is posted before the list, so PurchasesListObserver compares against it.
        purchasesViewModel.myPurchasesLastPage.observe(this, LastPageObserver3<Int>(this))
        purchasesViewModel.myPurchases.observe(this, PurchasesListObserver(this))
        purchasesViewModel.myPurchasesFailure.observe(this, PurchasesMessageObserver<String>(this))
        // Failures reach two observers on the same LiveData: one shows the message, and this one
        // closes the progress dialog.
        purchasesViewModel.myPurchasesFailure.observe(this, { MyApplication.dialogStop() })

        if (!ConnectionDetector.isConnectingToInternet(this)) {
            // Offline: the tabs show what was stored on the last visit
            setUpWithViewPager()
        } else {
            MyApplication.dialogStart(this, "")
            fetchPurchases()
        }
    }

    /**
     * Checks the connection on each call; when offline it shows the internet error dialog and
     * makes no request.
     */
    fun fetchPurchases() {
        if (ConnectionDetector.isConnectingToInternet(this)) {
            purchasesViewModel.getMyPurchases(this, disposables, currentPage)
        } else {
            DialogInfo.showInternetErrorDialog(this)
        }
    }

    fun setUpWithViewPager() {
        // Reached both on the offline path from onCreate and after loading, so the dialog is
        // stopped here in either case.
        MyApplication.dialogStop()
        val viewPager: ViewPager = findViewById(ViewIds.viewPager)
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(RunningPurchases(), getString(R.string.active))
        adapter.addFragment(ExpiredPurchases(), getString(R.string.expired))
        viewPager.adapter = adapter
        findViewById<TabLayout>(ViewIds.tabsMyPurchases).setupWithViewPager(viewPager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Disposes the pending requests so their results do not reach a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }
}
