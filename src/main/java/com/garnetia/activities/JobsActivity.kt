/*
 * Shows a paged list of job postings, fetched through HomeViewModel when online and read from the
 * local bookmark database when offline. Results from the view models reach the activity through
 * the observer objects registered in onCreate. setJobsAdapter builds the adapter on its first call
 * and only refreshes it after that. Paging depends on page, lastPage and isLoading: the
 * end-of-list callback asks for the next page only while no load is running. Bookmark toggles flip
 * the item's flag, redraw the list, then call BookmarkViewModel, and setBookmarkLocally writes the
 * outcome to both the database and the in-memory list.
 */
package com.garnetia.activities

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.BookmarkAdapterRunnable
import app.callbacks.DialogStopObserver2
import app.callbacks.JobBookmarkObserver
import app.callbacks.JobsAdapterRunnable
import app.callbacks.JobsMessageObserver
import app.callbacks.JobsResponseObserver
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.JobsAdapter
import com.garnetia.database.MyDB
import com.garnetia.models.JobsModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SetUpToolBar
import com.garnetia.viewmodels.BookmarkViewModel
import com.garnetia.viewmodels.HomeViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_jobs.*
import org.jetbrains.anko.doAsync
import timber.log.Timber
import unnamed.StopDialogOnTextObserver

class JobsActivity : BaseActivity() {

    lateinit var homeViewModel: HomeViewModel
    lateinit var bookmarkViewModel: BookmarkViewModel
    private var jobsAdapter: JobsAdapter? = null
    /**
     * Upper bound for paging; the end-of-list callback only requests a page while page is below
     * this value.
     */
    var lastPage:Int = 0
    /**
     * Set to true when a request starts, so repeated end-of-list callbacks cannot start a second
     * load for the same page.
     */
    var isLoading:Boolean = false
    var arrayListJobs = ArrayList<JobsModel>()
    /**
     * Shared by the jobs, save-bookmark and remove-bookmark calls, and cleared in onDestroy.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    var page:Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jobs)

        //=====SetUp setToolBar=====
        SetUpToolBar.setToolBar(toolbar, this, getString(R.string.jobs), true, null, false, null)

        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        bookmarkViewModel = ViewModelProviders.of(this).get(BookmarkViewModel::class.java)

        homeViewModel.jobResponseSuccess.observe(this, JobsResponseObserver(this))
        homeViewModel.jobsResponseFailure.observe(this, JobsMessageObserver(this))
        bookmarkViewModel.getSaveBookmarkSuccess().observe(this, JobBookmarkObserver<Any>(this))
        bookmarkViewModel.getSaveBookmarkFailed().observe(this, StopDialogOnTextObserver.FIRST)
        bookmarkViewModel.getRemoveBookmarkSuccess().observe(this, DialogStopObserver2.INSTANCE)
        bookmarkViewModel.getRemoveBookmarkFailure().observe(this, StopDialogOnTextObserver.SECOND)

        // Offline, the list is filled from the jobs stored in the local bookmark table instead of
        // the server.
        if (ConnectionDetector.isConnectingToInternet(applicationContext)) {

            loadJobs()

        }else{

            doAsync {

                val db = MyDB.getDb(this@JobsActivity)
                // The whole list is replaced before the adapter is built on the UI thread, so the
                // adapter receives the loaded list.
                arrayListJobs = db?.bookmarkDao()?.fetchAllJobs() as ArrayList<JobsModel>

                runOnUiThread(JobsAdapterRunnable(this@JobsActivity))
            }
        }

        // Passes a fresh CompositeDisposable rather than the field, so the clear in onDestroy does
        // not touch it.
        MyApplication.callClearNotificationCount(CompositeDisposable(), this, "jobs_notification")
    }

    override fun onDestroy() {

        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun loadJobs() {

        if (ConnectionDetector.isConnectingToInternet(applicationContext)) {

            isLoading = true

            pwJobs.visibility = View.VISIBLE

            val home = homeViewModel

            // page is 1-based; the callback in setJobsAdapter advances it before calling here
            // again.
            home.getJobs(compositeDisposable, this, page, "7")

        }
    }

    fun setJobsAdapter() {


        Timber.d("===setJobsAdapter called===")

        // The adapter receives three callbacks: open details, toggle bookmark, and end of list
        // reached.
        if (jobsAdapter == null) {

            rvJobs.layoutManager = LinearLayoutManager(this)

            jobsAdapter = JobsAdapter(this, arrayListJobs, { item ->

                Navigations.goToJobDetails(this, arrayListJobs[item].jobUrl, arrayListJobs[item].jobName)

            }, { item ->

                if (arrayListJobs[item].isBookmarked) {

                    arrayListJobs[item].isBookmarked = false
                    // The adapter already exists here, so this only refreshes the list and the new
                    // icon shows before the request is sent.
                    setJobsAdapter()
                    removeBookmark(arrayListJobs[item])

                } else {

                    arrayListJobs[item].isBookmarked = true
                    setJobsAdapter()
                    setBookmark(arrayListJobs[item].jobId)
                }

            }, {

                Log.d("ITEMREACHEDCALLED", "Item Reached Called")
                // For example, with page 2 and lastPage 3 and nothing loading, page becomes 3 and
                // one request is made; at page 3 nothing happens.
                if (page < lastPage && !isLoading) {

                    page++
                    loadJobs()
                }
            })

            rvJobs.adapter = jobsAdapter
        } else {
            jobsAdapter?.notifyDataSetChanged()
        }

        // Runs after every build or refresh, so the empty view follows the current list size.
        showEmptyMessage(getString(R.string.no_jobs_found))
    }

    private fun setBookmark(id: Int) {

        // Only the job id varies between calls; the other arguments are fixed.
        bookmarkViewModel.saveBookmark(this, compositeDisposable, 1, id, 0, 0)
    }

    fun setBookmarkLocally(id: Int, isBookmarked: Boolean, bookmarkId: Int) {

        doAsync {

            val db = MyDB.getDb(this@JobsActivity)
            db?.bookmarkDao()?.changeBookmarkStatusJobs(id, isBookmarked, bookmarkId)
            runOnUiThread {
                // The listed job keeps the new bookmark id, so removing it at once sends that id.
                arrayListJobs.filter { it.jobId == id }.forEach {
                    it.isBookmarked = isBookmarked
                    it.bookmarkId = bookmarkId
                }

                BookmarkAdapterRunnable(this@JobsActivity).run()
            }
        }
    }

    private fun removeBookmark(jobsModel: JobsModel) {

        // Sends the id stored on the item, then marks the job as not bookmarked in the database on
        // a background thread, keeping the old bookmark id.
        bookmarkViewModel.removeBookmark(this, compositeDisposable, jobsModel.bookmarkId)

        doAsync {

            val db = MyDB.getDb(this@JobsActivity)
            db?.bookmarkDao()?.changeBookmarkStatusJobs(jobsModel.jobId, false, jobsModel.bookmarkId)
        }
    }

    fun showEmptyMessage(message: String) {

        // An empty list shows the message view; any item hides it.
        if (arrayListJobs.size <= 0) {

            relNoDataJobs.visibility = View.VISIBLE
            txtNoDataJobs.text = message

        } else {

            relNoDataJobs.visibility = View.GONE
        }
    }
}
