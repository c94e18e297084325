/*
 * Shows a category's videos, its sub-categories and a horizontal strip of live videos. onCreate
 * reads the slug and id from the intent extras and attaches HomeViewModel LiveData to observers
 * that receive this activity. It starts a network fetch only when a connection exists and fills
 * the lists from the database on a background thread. The three set...Adapter methods, which
 * onCreate never calls itself, bind categoryVideos, arrayListVideoCategory and a live list to
 * their views.
 */
package com.garnetia.activities

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import app.callbacks.VideoCategoriesObserver
import app.callbacks.VideoCategoryObserver
import app.callbacks.VideoHorizontalListObserver
import app.callbacks.VideoMessageObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.BrowserCategoryExpandableAdapter
import com.garnetia.adapters.VideosAdapter
import com.garnetia.adapters.VideosHorizontalAdapter
import com.garnetia.database.MyDB
import com.garnetia.models.CategoryVideoModel
import com.garnetia.models.VideoCategoriesModel
import com.garnetia.models.VideoModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SetUpToolBar
import com.garnetia.viewmodels.HomeViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_videos.*
import org.jetbrains.anko.doAsync

class VideosActivity : BaseActivity() {
    private lateinit var categorySlug: String
    var categoryId = 0
    /**
     * The list behind lvCategories, read by position in that view's click listener.
     */
    var arrayListVideoCategory = ArrayList<VideoCategoriesModel>()
    private lateinit var videoAdapter: VideosAdapter
    private lateinit var homeViewModel: HomeViewModel
    /**
     * Passed to getCategoryVideos and cleared in onDestroy.
     */
    private var disposables = CompositeDisposable()
    /**
     * CategoryClickAction reads this list with the tapped position, so its rows must line up with
     * what VideosAdapter shows.
     */
    internal var categoryVideos = ArrayList<CategoryVideoModel>()
    lateinit var categoryAdapter : BrowserCategoryExpandableAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_videos)

        SetUpToolBar.setToolBar(toolbar, this, getString(R.string.videos), true, null, false, null)

        // A missing extra gives an empty slug, and Bundle.getInt returns 0 for an absent key, so
        // both fall back to empty values.
        categorySlug = intent?.extras?.getString("selected_category_slug") ?: ""
        categoryId = intent?.extras?.getInt("selected_category_id") ?: 0

        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        // The fetched lists replace those read from the database; each observer dismisses the
        // loading dialog and shows the no-data panel when its list is empty or the load fails.
        // A fetched live video shows the live strip, even when none was saved.
        homeViewModel.categoryVideoSuccess.observe(this, VideoCategoriesObserver<ArrayList<CategoryVideoModel>>(this))
        homeViewModel.categoryVideoFailure.observe(this, VideoMessageObserver<String>(this))
        // A second observer on the same failure LiveData, so each failure also shows its message
        // as a toast.
        homeViewModel.categoryVideoFailure.observe(this, Observer {
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
        })
        homeViewModel.videoCategorySuccess.observe(this, VideoCategoryObserver(this))
        homeViewModel.liveVideoSuccess.observe(this, VideoHorizontalListObserver(this))

        // When offline, no dialog or fetch starts and only the database content appears.
        if (ConnectionDetector.isConnectingToInternet(this)) {
            MyApplication.dialogStart(this, "")
            homeViewModel.getCategoryVideos(disposables,this,categorySlug)

        }

        // Unlike rows in rvVideos, a category tap here opens the category without the login check.
        lvCategories.setOnItemClickListener { _, _, position, _ ->
            Navigations.goToCategoryVideoActivity(
                this,
                arrayListVideoCategory[position].videoCategorySlug,
                arrayListVideoCategory[position].videocategoryName,
                arrayListVideoCategory[position].categoryId,
                ""
            )
        }

        // Fill the lists from the local database
        doAsync { VideosPopulateTask(this@VideosActivity).run() }

        // Uses its own CompositeDisposable, so the clear in onDestroy does not reach this call.
        MyApplication.callClearNotificationCount(CompositeDisposable(), this, "videos_notification")

    }

    fun setCategoryVideoAdapter() {
        // Each call builds a new adapter over categoryVideos instead of notifying the old one.
        rvVideos.layoutManager = LinearLayoutManager(this)
        videoAdapter = VideosAdapter(this, categoryVideos, CategoryClickAction(this))
        rvVideos.adapter = videoAdapter
    }

    fun setHorizontalVideoAdapter(liveVideos: ArrayList<VideoModel>) {
        // A copy, so later changes to the caller's list do not reach this adapter.
        val videos = ArrayList<VideoModel>()
        videos.addAll(liveVideos)
        rvLiveVideos.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val adapter = VideosHorizontalAdapter(this, videos, "")
        rvLiveVideos.adapter = adapter
    }

    fun setVideoCategoryAdapter() {
        categoryAdapter = BrowserCategoryExpandableAdapter(this, arrayListVideoCategory)
        lvCategories.adapter = categoryAdapter
        lvCategories.setExpanded(true)
    }

    override fun onDestroy() {
        // Disposes what was added to disposables; clear, unlike dispose, leaves the container
        // usable.
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button, and the item still goes on to the
        // superclass.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

}
