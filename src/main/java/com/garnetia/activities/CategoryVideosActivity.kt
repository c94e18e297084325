/*
 * Shows a paged list of videos for one category, loaded from the network when a connection is
 * available and from the local bookmark database otherwise. onCreate reads the category from the
 * intent extras, registers LiveData observers on HomeViewModel and BookmarkViewModel, then starts
 * the first load. Each successful response fills arrayListCategoryVideos, and setVideoAdapter
 * either builds the adapter or refreshes it. Reaching the last item requests the next page while
 * more pages remain and no load is running. Bookmark taps flip the item's flag at once, update the
 * local database and call the server. All requests share compositeDisposable, which is cleared in
 * onDestroy.
 */
package com.garnetia.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.CurrentAffairsVideoAdapter
import com.garnetia.database.MyDB
import com.garnetia.models.UserModel
import com.garnetia.models.VideoModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SetUpToolBar
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.BookmarkViewModel
import com.garnetia.viewmodels.HomeViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_category_videos.*
import org.jetbrains.anko.doAsync
import timber.log.Timber

class CategoryVideosActivity : BaseActivity() {

    private lateinit var homeViewModel: HomeViewModel
    lateinit var bookmarkViewModel: BookmarkViewModel
    var videoAdapter: CurrentAffairsVideoAdapter? = null
    /**
     * Only used by the offline database query.
     */
    private var videocategoryId = 0
    /**
     * Set from the view model's pageNumber. It stays 0 until the first response arrives, so the
     * end-of-list check cannot request another page before then.
     */
    var lastPage = 0
    /**
     * True while a page request started with refreshList is in flight. It blocks overlapping page
     * loads from scrolling, and the failure observer uses it to decide whether to roll back page.
     */
    var isLoading = false
    var isCallApi = false
    private var compositeDisposable = CompositeDisposable()
    var arrayListCategoryVideos: ArrayList<VideoModel> = ArrayList()
    private var videoCategorySlug = ""
    private var videoSubCategorySlug = ""
    private var videoCategoryName = ""
    /**
     * The 1-based page number of the most recent request. It is incremented before the request is
     * sent.
     */
    var page = 1

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_videos)

        videoCategorySlug = this.intent?.extras?.getString("video_category_slug") ?: ""
        videoSubCategorySlug =
            this.intent?.extras?.getString("video_sub_category_slug") ?: ""
        videoCategoryName = this.intent?.extras?.getString("video_category_name") ?: ""
        // Bundle.getInt yields 0 when the key is missing.
        videocategoryId = this.intent?.extras?.getInt("video_category_id") ?: 0

        Log.d(
            "VIDEODETAILS",
            "CategorySlug : $videoCategorySlug\nVideo Category ID :$videocategoryId"
        )

        SetUpToolBar.setToolBar(toolbar, this, videoCategoryName, true, null, false, null)

        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        bookmarkViewModel = ViewModelProviders.of(this).get(BookmarkViewModel::class.java)

        homeViewModel.pageNumber.observe(this, Observer {
            lastPage = it
        })
        homeViewModel.videoResponseSuccess.observe(this, Observer {
            MyApplication.dialogStop()
            isLoading = false
            pwVideos.visibility = View.GONE
            // Page 1 replaces the list, while later pages append. For example, a page-2 response
            // of 10 items grows a 10-item list to 20.
            if (page == 1) {
                arrayListCategoryVideos.clear()
            }
            arrayListCategoryVideos.addAll(it)
            setVideoAdapter()
        })
        homeViewModel.videoResponseFailure.observe(this, Observer {
            MyApplication.dialogStop()
            // Rolls back a failed load-more so the next end-of-list event retries the same page.
            // For example, if page 3 fails, page becomes 2, and the next scroll bumps it back to
            // 3.
            if (isLoading && page > 1) {
                page -= 1
            }
            isLoading = false
            pwVideos.visibility = View.GONE
        })
        bookmarkViewModel.getSaveBookmarkSuccess().observe(this, Observer {
            MyApplication.dialogStop()
            // The success payload carries the server's bookmarkId, which is written back to both
            // the database and the in-memory list.
            setBookmarkLocally(it.videoId, true, it.bookmarkId)
        })
        bookmarkViewModel.getSaveBookmarkFailed().observe(this, Observer {
            MyApplication.dialogStop()
        })
        bookmarkViewModel.getRemoveBookmarkSuccess().observe(this, Observer {
            MyApplication.dialogStop()
        })
        bookmarkViewModel.getRemoveBookmarkFailure().observe(this, Observer {
            MyApplication.dialogStop()
        })

        // When offline, the cached videos for this category are read on a background thread
        // instead of calling the API.
        if (ConnectionDetector.isConnectingToInternet(this)) {
            fetchVideos(true, true)
        } else {
            doAsync {
                val db = MyDB.getDb(this@CategoryVideosActivity)
                val list = db?.bookmarkDao()?.fetchcategoryVideos(videocategoryId) as ArrayList<VideoModel>
                arrayListCategoryVideos.clear()
                arrayListCategoryVideos.addAll(list)
                Log.d("VideoListSize", "From Local : " + list.size)

                // Adapter and RecyclerView changes must happen on the main thread.
                runOnUiThread { setVideoAdapter() }
            }

        }
    }

    /**
     * Method to fetch Videos
     */
    fun fetchVideos(refreshList: Boolean, isToShowRefreshing: Boolean) {
        // When offline this returns without showing progress or changing isLoading.
        if (!ConnectionDetector.isConnectingToInternet(this))
            return

        MyApplication.dialogStop()
        // With refreshList false, as called from onActivityResult, isLoading is left unchanged and
        // the progress bar stays hidden.
        if (refreshList) {
            isLoading = true
            pwVideos.visibility = View.VISIBLE
        }

        homeViewModel.getCategoryVideosList(
            compositeDisposable,
            this,
            videoCategorySlug,
            page, isToShowRefreshing, videoSubCategorySlug
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads from the first page without showing the progress bar, replacing the items
        // already loaded.
        if (requestCode == 1231 && resultCode == Activity.RESULT_OK) {
            page = 1
            fetchVideos(false, true)
        }
    }

    /**
     * The first call creates the adapter with three callbacks: item click, bookmark toggle and
     * last item reached. Later calls only call notifyDataSetChanged, because the adapter holds the
     * same list instance that the observers fill.
     */
    fun setVideoAdapter() {
        val adapter = videoAdapter
        if (adapter == null) {
            rvCategoryVideo.layoutManager = LinearLayoutManager(this)
            videoAdapter = CurrentAffairsVideoAdapter(this, arrayListCategoryVideos, true, {
                Navigations.goToVideoDetails(this, videoCategorySlug, arrayListCategoryVideos[it])
            }, { posClicked ->
                // Bookmarking needs a logged-in user with a mobile number
                if (SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER) != "null"
                    && SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER).length != 0
                ) {
                    // Guards against indexing into an empty list.
                    if (arrayListCategoryVideos.size != 0) {
                        val videoModel = arrayListCategoryVideos[posClicked]
                        Log.d("ModelAffected", "" + videoModel)
                        // The flag is flipped and the row redrawn before the server answers.
                        // removeBookmark and addBookmark read bookmarkId before it is replaced.
                        if (videoModel.isBookmarked) {
                            removeBookmark(videoModel)
                            videoModel.isBookmarked = false
                            videoAdapter?.notifyItemChanged(posClicked)
                        } else if (!videoModel.isBookmarked) {
                            addBookmark(videoModel)
                            videoModel.isBookmarked = true
                            videoAdapter?.notifyItemChanged(posClicked)
                        }
                    }
                } else {
                    // Without a stored mobile number, the tap opens the login screen instead of
                    // toggling the bookmark.
                    Navigations.goToLogin(this, true, false)
                }
            }, {
                Timber.d("==lastItemReached==")
                Timber.d("Page: " + page + " LastPage: " + lastPage + " isLoading: " + isLoading)
                // For example, with page 2, lastPage 5 and no load running, page becomes 3 and is
                // fetched. When page equals lastPage, nothing happens.
                if (page < lastPage && !isLoading) {
                    page += 1
                    fetchVideos(true, true)
                }
            })
            rvCategoryVideo.adapter = videoAdapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Marks the video as bookmarked in the database with its current bookmarkId, then asks the
     * server to save it, both from the background block. The server's bookmarkId reaches the
     * database later through setBookmarkLocally.
     */
    fun addBookmark(videoModel: VideoModel) {
        MyApplication.dialogStart(this, "")

        doAsync {
            val db = MyDB.getDb(this@CategoryVideosActivity)
            db?.bookmarkDao()?.changeBookmarkStatusVideos(
                videoModel.videoId, true,
                videoModel.bookmarkId
            )
            bookmarkViewModel.saveBookmark(
                this@CategoryVideosActivity,
                compositeDisposable,
                2, 0, videoModel.videoId, 0
            )
        }
    }

    private fun removeBookmark(videoModel: VideoModel) {
        MyApplication.dialogStart(this, "")
        // The server removal uses the existing bookmarkId, while the database entry is reset to
        // not bookmarked with id 0.
        bookmarkViewModel.removeBookmark(this, compositeDisposable, videoModel.bookmarkId)
        doAsync {
            val db = MyDB.getDb(this@CategoryVideosActivity)
            db?.bookmarkDao()?.changeBookmarkStatusVideos(videoModel.videoId, false, 0)
        }
    }

    /**
     * Persists a bookmark state to the database, then mirrors it into the in-memory list and
     * refreshes the adapter.
     */
    fun setBookmarkLocally(videoId: Int, isBookmarked: Boolean, bookmarkId: Int) {
        doAsync {
            Log.d("Rx_BOOKMARKSAVE", "VideoID : $videoId\nBookmark Id : $bookmarkId")
            val db = MyDB.getDb(this@CategoryVideosActivity)
            db?.bookmarkDao()?.changeBookmarkStatusVideos(videoId, isBookmarked, bookmarkId)
            // Every entry with this videoId is updated, not just the first, on the UI thread that
            // the adapter reads the list on.
            runOnUiThread {
                arrayListCategoryVideos.filter { it.videoId == videoId }.forEach {
                    it.isBookmarked = isBookmarked
                    it.bookmarkId = bookmarkId
                }
                setVideoAdapter()
            }
        }
    }

    override fun onDestroy() {
        // Disposes pending requests so their callbacks do not run after the activity is gone.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
