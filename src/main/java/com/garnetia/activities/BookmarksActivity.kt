/*
 * Shows the user's bookmarks as tabs in a pager, one BookmarkFragment per bookmark type read from
 * the local database. When online, onCreate shows a progress dialog and asks the view model to
 * fetch bookmarks; the tabs are built once the view model reports either inserted data or a
 * failure. When offline, the tabs are built straight from local data. The remove methods send a
 * removal request through the view model and clear the matching local bookmark flag on a
 * background thread. The view model calls that take a disposable share one CompositeDisposable,
 * which is disposed in onDestroy.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.BookmarkViewPagerAdapter
import com.garnetia.app.R.id as ViewIds
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.fragments.BookmarkFragment
import com.garnetia.models.BookmarkTypeModel
import com.garnetia.models.JobsModel
import com.garnetia.models.QuizModel
import com.garnetia.models.VideoModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.SetUpToolBar
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.BookmarkViewModel
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.doAsync

class BookmarksActivity : BaseActivity() {

    /**
     * Passed to getBookmarks and removeBookmark so their pending requests end with the activity.
     */
    var compositeDisposable = CompositeDisposable()
    lateinit var bookmarkViewModel: BookmarkViewModel

    /**
     * Builds a fresh adapter on each call and reads the bookmark types off the main thread. The
     * adapter is attached only if at least one type exists; otherwise the pager keeps whatever
     * adapter it had before.
     */
    fun setUpBookmarkAdapter() {

        val viewPager: ViewPager = findViewById(ViewIds.viewPagerBookmark)
        val mAdapter = BookmarkViewPagerAdapter(supportFragmentManager)
        mAdapter.clearFragments()

        doAsync {

            var bookmarkTypeList: List<BookmarkTypeModel?>? = null
            val db = MyDB.getDb(this@BookmarksActivity)
            val bookmarkDao = db?.bookmarkDao()

            if (db != null && bookmarkDao != null) {
                bookmarkTypeList = bookmarkDao.fetchAllBookmarkTypes()
            }

            (bookmarkTypeList as ArrayList<BookmarkTypeModel>).apply {
                if (this.isNotEmpty()) {
                    forEach {
                        // The display label is the first letter capitalized, then "Current
                        // affairs" replaced regardless of case, so "current affairs" becomes
                        // "Quizzes" and "jobs" becomes "Jobs".
                        var bookmarkName = it.bookmarkTypeName.capitalize()
                            .replace("Current affairs", "Quizzes", true)
                        // Any language other than "en" discards the label above and uses the Hindi
                        // name field instead.
                        if (SharePref.getSharePreferenceStringValue("selected_language") != "en") {
                            bookmarkName = it.bookmarkTypeHindiName
                        }
                        // The fragment gets the raw type name, not the display label.
                        mAdapter.addFragment(
                            BookmarkFragment.newInstance(it.bookmarkTypeId, it.bookmarkTypeName), bookmarkName
                        )
                    }
                    // Views may only be touched on the UI thread, so assigning the adapter is
                    // posted back to it.
                    runOnUiThread { viewPager.adapter = mAdapter }
                }
            }
        }
        val tabLayout: TabLayout = findViewById(ViewIds.tabsBookmarks)
        // Linked before the adapter exists; setupWithViewPager keeps listening for adapter
        // changes, so the tabs fill in once the adapter is assigned.
        tabLayout.setupWithViewPager(viewPager)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookmarks)

        SetUpToolBar.setToolBar(
            findViewById(ViewIds.toolbar), this, getString(R.string.bookmarks), true, null, false, null
        )
        bookmarkViewModel = ViewModelProviders.of(this)[BookmarkViewModel::class.java]

        val relNoDataBookmark: RelativeLayout = findViewById(ViewIds.relNoDataBookmark)
        relNoDataBookmark.visibility = View.GONE

        if (!ConnectionDetector.isConnectingToInternet(this)) {
            // Offline: show the bookmarks stored locally
            setUpBookmarkAdapter()

        } else {
            MyApplication.dialogStart(this, "")
            bookmarkViewModel.getBookmarks(compositeDisposable, this)
        }
        // Success and failure both rebuild from local data, so the tabs show whatever is stored
        // even if the fetch failed.
        bookmarkViewModel.dataInserted().observe(this, Observer {
            MyApplication.dialogStop()
            setUpBookmarkAdapter()
        })
        bookmarkViewModel.getBookmarkResponseFailure().observe(this, Observer {
            MyApplication.dialogStop()
            setUpBookmarkAdapter()
        })
        bookmarkViewModel.getRemoveBookmarkSuccess().observe(this, Observer {
            MyApplication.dialogStop()
        })
        bookmarkViewModel.getRemoveBookmarkFailure().observe(this, Observer {
            // The dialog is closed only when the failure carries a non-empty message.
            if (!it.isNullOrEmpty()) {
                MyApplication.dialogStop()
            }
        })

    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The toolbar's up arrow acts like the back button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When offline, only the error dialog is shown and nothing changes locally or remotely.
     * Otherwise the local flag is cleared right away, without waiting for the remote result.
     */
    fun removeBookmarkJobs(jobsModel: JobsModel) {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        } else {

            bookmarkViewModel.removeBookmark(this, compositeDisposable, jobsModel.bookmarkId)
            doAsync {
                val db = MyDB.getDb(this@BookmarksActivity)
                val bookmarkDao = db?.bookmarkDao()
                if (db != null && bookmarkDao != null) {
                    bookmarkDao.changeBookmarkStatusJobs(jobsModel.jobId, false, jobsModel.bookmarkId)
                }
            }
        }
    }

    fun removeBookmarkVideo(videoModel: VideoModel) {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        } else {

            bookmarkViewModel.removeBookmark(this, compositeDisposable, videoModel.bookmarkId)
            doAsync {
                val db = MyDB.getDb(this@BookmarksActivity)
                val bookmarkDao = db?.bookmarkDao()
                if (db != null && bookmarkDao != null) {
                    // Unlike jobs, the video update passes 0 as the bookmark id instead of the
                    // model's id.
                    bookmarkDao.changeBookmarkStatusVideos(videoModel.videoId, false, 0)
                }
            }
        }
    }

    fun removeQuizBookmark(quizModel: QuizModel) {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        } else {

            bookmarkViewModel.removeBookmark(this, compositeDisposable, quizModel.bookmarkId)
            doAsync {
                val db = MyDB.getDb(this@BookmarksActivity)
                val bookmarkDao = db?.bookmarkDao()
                if (db != null && bookmarkDao != null) {
                    // The quiz update takes no bookmark id, only the quiz id and the cleared flag.
                    bookmarkDao.changeQuizBookmarkStatus(quizModel.quizId, false)
                }
            }
        }
    }
}
