/*
 * Shows one video with its faculty, a bookmark toggle and a paged list of similar videos, and
 * fills the header from whichever model the intent carries. onCreate reads that model, fills the
 * views and wires the BookmarkViewModel observers. When online it then loads the faculty and the
 * first similar page from the backend; offline it reads both from the local database. A bookmark
 * change for this video or a similar one goes to the backend and, on success, through
 * setBookmarkLocally, which updates the in-memory models, the database and the list, and sets
 * RESULT_OK. The ExoPlayer is created on the first play, paused in onStop, resumed in onStart if
 * it was playing, and released in onDestroy along with every subscription.
 */
package com.garnetia.activities

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.BookmarkAdapterRefreshRunnable
import app.callbacks.FacultyDetailsUpdater
import app.callbacks.FacultyFetchFunction
import app.callbacks.FacultyToggleClickListener
import app.callbacks.SimilarVideosAdapterRunnable
import app.callbacks.VideoShareClickListener
import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.CurrentAffairsVideoAdapter
import com.garnetia.apiCalls.Videos
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.models.FacultyModel
import com.garnetia.models.NotificationVideoModel
import com.garnetia.models.SaveBookmarkModel
import com.garnetia.models.UserModel
import com.garnetia.models.VideoModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SetUpToolBar
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.BookmarkViewModel
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import io.reactivex.Observer as RxObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_video_details.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.imageResource
import org.json.JSONObject
import unnamed.SimilarVideosRunnable

/**
 * The video player screen: the video (a YouTube link opens in YouTube, any other link plays in
 * ExoPlayer), its faculty, bookmark and share, and similar videos of the same category. Opened with
 * "video_object" (VideoModel) or "notification_video_model" (NotificationVideoModel) and
 * "video_category_slug"; the result is RESULT_OK once a bookmark changed.
 */
class VideoDetailsActivity : BaseActivity() {

    /** What SimilarVideosRunnable hands back to the screen: a page of similar videos and its completion. */
    class VideoDetailsCallback(
        @JvmField val activity: VideoDetailsActivity,
        @JvmField val videos: List<VideoModel>?,
        @JvmField val onComplete: (String) -> Unit,
        @JvmField val result: String?
    )

    /**
     * videoId and videoCategoryId come from whichever model opened the screen and are the keys of
     * every request and database query below.
     */
    var videoId = 0
    var videoCategoryId = 0
    /**
     * Passed on unchanged when a similar video opens another details screen.
     */
    var videoCategorySlug = ""
    var videoModel: VideoModel? = null
    var notificationVideoModel: NotificationVideoModel? = null
    /**
     * Backing list of the similar-videos adapter. Pages are appended to it and never replace it,
     * and bookmark changes edit its items in place.
     */
    @JvmField val similarVideos = ArrayList<VideoModel>()
    @JvmField var videosAdapter: CurrentAffairsVideoAdapter? = null
    /**
     * Public so the faculty callbacks can reach it; showHideFacultyDescription reads
     * facultyIsOpen, so the flag must be set before that call.
     */
    var facultyIsOpen = false
    var rotationAngle = 0f
    /**
     * State of this video's bookmark icon. bookmarkId is what a removal sends, and 0 means no
     * bookmark.
     */
    private var isBookmarked = false
    private var bookmarkId = 0
    /**
     * page is the last similar-videos page requested and lastPage the highest page the backend
     * reported; loading more stops once page reaches lastPage.
     */
    private var page = 1
    private var lastPage = 1
    /**
     * True while a similar-videos request is in flight, so the end-of-list callback cannot start a
     * second request at the same time.
     */
    private var isLoading = false
    private var player: SimpleExoPlayer? = null
    /**
     * Set in onStop only when the player was playing, so onStart does not resume playback the user
     * had paused.
     */
    private var resumePlayback = false
    /**
     * The video whose bookmark removal is pending, or 0 for none. The removal-success observer
     * does not read a video id from its value, so this field tells it which video to clear. Only
     * one pending removal is tracked at a time.
     */
    private var removingBookmarkOf = 0
    private lateinit var bookmarkViewModel: BookmarkViewModel
    /**
     * Collects every request subscription and bookmark call so that onDestroy can dispose of them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_details)

        videoCategorySlug = intent?.extras?.getString("video_category_slug") ?: ""
        // Both model extras are read, and the screen needs at least one of them. With neither
        // present, the !! in the else branch throws.
        videoModel = intent?.getSerializableExtra("video_object") as VideoModel?
        notificationVideoModel = intent?.getSerializableExtra("notification_video_model") as NotificationVideoModel?
        val english = SharePref.getSharePreferenceStringValue("selected_language") == "en"
        val title: String
        val thumbnail: String
        val duration: String
        val description: String
        val video = videoModel
        if (video != null) {
            videoId = video.videoId
            videoCategoryId = video.videoCategoryId
            title = if (english || video.VideoNameHindi.isEmpty()) video.videoName else video.VideoNameHindi
            thumbnail = video.thumbnail
            duration = video.duration
            description = if (english || video.videoDescriptionHindi.isEmpty()) video.videoDescription else video.videoDescriptionHindi
            isBookmarked = video.isBookmarked
            bookmarkId = video.bookmarkId
        } else {
            val notification = notificationVideoModel!!
            videoId = notification.videoId
            videoCategoryId = notification.video_category_id
            title = if (english || notification.videoNameHindi.isEmpty()) notification.videoName else notification.videoNameHindi
            thumbnail = notification.thumbnail
            // The notification's duration is converted only when it contains a colon. A null
            // value, or any value without a colon, shows an empty duration.
            duration = notification.duration?.takeIf { it.contains(":") }?.let { MyApplication.convertTimeIntoDuration(it) } ?: ""
            // A notification open carries no description, so the description view is hidden below.
            description = ""
            bookmarkId = notification.bookmarkId
            // The notification model has no bookmark flag, so any nonzero bookmarkId counts as
            // bookmarked.
            isBookmarked = bookmarkId != 0
        }

        SetUpToolBar.setToolBar(toolbar, this, title, true, null, false, null)
        txtVideoTitle.text = title
        txtVideoDuration.text = duration
        // The description may hold HTML markup; an empty description hides the view.
        txtVideoDescription.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        txtVideoDescription.visibility = if (description.isEmpty()) View.GONE else View.VISIBLE
        Glide.with(this).load(thumbnail).placeholder(R.drawable.dummy2).into(imgThumbnail)
        showBookmark()

        btnPlayVideo.setOnClickListener { playVideo() }
        imgShare.setOnClickListener(VideoShareClickListener(this))
        linFacultyHeader.setOnClickListener(FacultyToggleClickListener(this))
        imgBookmark.setOnClickListener { toggleBookmark() }

        // The observers are bound to this activity's lifecycle, so they deliver only while it is
        // active and stop after destroy.
        bookmarkViewModel = ViewModelProviders.of(this).get(BookmarkViewModel::class.java)
        bookmarkViewModel.getSaveBookmarkSuccess().observe(this, VideoDetailsBookmarkSaver(this))
        // An empty failure message is ignored and nothing is shown.
        bookmarkViewModel.getSaveBookmarkFailed().observe(this, Observer { if (it.isNotEmpty()) getVideoResponseFailure(it) })
        bookmarkViewModel.getRemoveBookmarkSuccess().observe(this, Observer {
            MyApplication.dialogStop()
            // The removal may have been for a similar video. Only a removal of this screen's video
            // changes the header icon.
            if (removingBookmarkOf == videoId) {
                isBookmarked = false
                bookmarkId = 0
                showBookmark()
            }
            // A success that arrives with no pending removal (0) changes nothing locally. The
            // field is then reset for the next removal.
            if (removingBookmarkOf != 0) setBookmarkLocally(removingBookmarkOf, false, 0)
            removingBookmarkOf = 0
        })
        bookmarkViewModel.getRemoveBookmarkFailure().observe(this, Observer {
            if (it.isNotEmpty()) {
                // A failure clears the pending id, so a later removal success cannot be applied to
                // this video by mistake.
                removingBookmarkOf = 0
                getVideoResponseFailure(it)
            }
        })

        rvSimilarVideos.layoutManager = LinearLayoutManager(this)
        // Online, the faculty and the first similar page come from the backend. Offline, the
        // stored similar videos and stored faculty are shown instead.
        if (ConnectionDetector.isConnectingToInternet(this)) {
            fetchFaculty()
            fetchSimilarVideos()
        } else {
            populateSimiliarVideosFromLocal()
            doAsync {
                // The stored faculty is read off the main thread and then shown on it. A null
                // result is passed to fillFacultyInfo as well.
                val faculty = MyDB.getDb(this@VideoDetailsActivity)?.bookmarkDao()?.getFacultyModel(videoId)
                runOnUiThread { fillFacultyInfo(faculty) }
            }
        }
    }

    /** A YouTube link opens in the YouTube app or browser; any other link plays here in ExoPlayer. */
    private fun playVideo() {
        // A link containing "v=" is handed to YouTube and nothing plays here. Otherwise the
        // YouTube link plays, or the vimeoUrl if that link is empty; with no link at all, the
        // press does nothing. Notification opens have no vimeoUrl.
        val youtubeUrl = videoModel?.youtubeUrl ?: notificationVideoModel?.youtube_url ?: ""
        if (youtubeUrl.contains("v=")) {
            MyApplication.openLinkOnYoutube(this, youtubeUrl)
            return
        }
        val url = if (youtubeUrl.isNotEmpty()) youtubeUrl else videoModel?.vimeoUrl ?: ""
        if (url.isEmpty()) return
        // A second press reuses the existing player instead of creating another one.
        val exoPlayer = player ?: ExoPlayerFactory.newSimpleInstance(this, DefaultRenderersFactory(this),
            DefaultTrackSelector(), DefaultLoadControl())
        player = exoPlayer
        playerView.player = exoPlayer
        playerView.visibility = View.VISIBLE
        imgThumbnail.visibility = View.GONE
        btnPlayVideo.visibility = View.GONE
        val source = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(this, packageName))
            .createMediaSource(Uri.parse(url))
        // Both reset flags are true, so the source starts from its beginning with fresh player
        // state.
        exoPlayer.prepare(source, true, true)
        exoPlayer.playWhenReady = true
    }

    /** Asks the backend for the video's details; FacultyFetchFunction stores and shows the faculty. */
    private fun fetchFaculty() {
        val params = HashMap<String, String>()
        params["video_id"] = videoId.toString()
        // The FacultyFetchFunction mapper parses, stores and shows the faculty. This observer only
        // keeps the subscription and logs errors.
        FastNetworking.makeCallPost("https://courses.example/api/videos/details", "VideoDetails", params, true, this)
            .map(FacultyFetchFunction<JSONObject, JSONObject>(this, this))
            .observeOn(Schedulers.io())
            .subscribe(object : RxObserver<JSONObject> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: JSONObject) {}

                override fun onError(e: Throwable) {
                    FastNetworking.logError("VideoDetails", e)
                }

                override fun onComplete() {}
            })
    }

    /** Fetches one page of similar videos; the mapper stores them, then the page is appended. */
    private fun fetchSimilarVideos() {
        // Cleared by the completion callback after the page is shown, or in onError, so paging
        // requests never overlap.
        isLoading = true
        val params = HashMap<String, String>()
        params["video_category_id"] = videoCategoryId.toString()
        params["video_id"] = videoId.toString()
        params["page"] = page.toString()
        // Captured because page may have moved on by the time the response arrives; the empty
        // check below applies only to the first page.
        val requestedPage = page
        FastNetworking.makeCallPost("https://courses.example/api/videos/similar-videos", "VideoDetails", params, true, this)
            .map(Videos.SimilarVideosMapper(this) { lastPage = it })
            .observeOn(Schedulers.io())
            .subscribe(object : RxObserver<JSONObject> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: JSONObject) {
                    val data = t.optJSONObject("_data")
                    // A last_page value in the response overrides lastPage; a missing key or
                    // missing _data keeps the current value.
                    lastPage = data?.optInt("last_page", lastPage) ?: lastPage
                    val ids = HashSet<Int>()
                    val list = data?.optJSONArray("data")
                    // Collects the ids of this page only, which pick this page's videos out of all
                    // stored similar videos.
                    for (i in 0 until (list?.length() ?: 0)) ids.add(list!!.getJSONObject(i).getInt("id"))
                    val known = similarVideos.map { it.videoId }.toSet()
                    // Reads every stored similar video (no limit, offset 0) on the io thread and
                    // keeps those that belong to this page and are not already listed. For
                    // example, page 2 with ids {7, 9}, while 7 is already shown, appends only 9.
                    val videos = MyDB.getDb(this@VideoDetailsActivity)?.bookmarkDao()
                        ?.getSimiliarVideos(videoId, videoCategoryId, Int.MAX_VALUE, 0)
                        ?.filterNotNull()?.filter { it.videoId in ids && it.videoId !in known }
                    runOnUiThread(SimilarVideosRunnable(1, VideoDetailsCallback(this@VideoDetailsActivity, videos, {
                        isLoading = false
                        // The header is hidden only when the first page brings nothing and the
                        // list is still empty.
                        if (requestedPage == 1 && videos.isNullOrEmpty() && similarVideos.isEmpty()) txtSimilarVideos.visibility = View.GONE
                    }, null)))
                }

                override fun onError(e: Throwable) {
                    // Clears the loading flag so a failed request does not block later paging.
                    isLoading = false
                    FastNetworking.logError("VideoDetails", e)
                }

                override fun onComplete() {}
            })
    }

    /** Offline: shows the similar videos already stored for this category. */
    private fun populateSimiliarVideosFromLocal() {
        // Offline, reads at most 10 stored similar videos from offset 0. They are added only while
        // the list is empty, so a repeated call does not add them twice.
        doAsync {
            val list = MyDB.getDb(this@VideoDetailsActivity)?.bookmarkDao()
                ?.getSimiliarVideos(videoId, videoCategoryId, 10, 0)?.filterNotNull()
            runOnUiThread {
                if (similarVideos.isEmpty() && list != null) similarVideos.addAll(list)
                SimilarVideosAdapterRunnable(this@VideoDetailsActivity).run()
            }
        }
    }

    /**
     * Creates the adapter once, bound to similarVideos. Later calls, made after items were added
     * or changed, only notify it.
     */
    fun setSimiliarVideosAdapter() {
        val adapter = videosAdapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
            return
        }
        // The three callbacks handle opening a similar video, toggling its bookmark, and reaching
        // the end of the list.
        videosAdapter = CurrentAffairsVideoAdapter(this, similarVideos, true, {
            Navigations.goToVideoDetails(this, videoCategorySlug, similarVideos[it])
        }, { position ->
            if (isLoggedIn()) {
                val video = similarVideos[position]
                // Removing a similar video's bookmark sets removingBookmarkOf so the shared
                // observer knows which item to update. A save needs no marker because the saved
                // bookmark carries its own video id.
                if (video.isBookmarked) {
                    MyApplication.dialogStart(this, "")
                    removingBookmarkOf = video.videoId
                    bookmarkViewModel.removeBookmark(this, compositeDisposable, video.bookmarkId)
                } else {
                    MyApplication.dialogStart(this, "")
                    bookmarkViewModel.saveBookmark(this, compositeDisposable, 2, 0, video.videoId, 0)
                }
            } else {
                Navigations.goToLogin(this, true, false)
            }
        }, {
            // Loads the next page only if more pages exist, no request is loading and the device
            // is online. page is advanced first so the request asks for the new page.
            if (page < lastPage && !isLoading && ConnectionDetector.isConnectingToInternet(this)) {
                page += 1
                fetchSimilarVideos()
            }
        })
        rvSimilarVideos.adapter = videosAdapter
    }

    private fun isLoggedIn(): Boolean {
        val mobile = SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER)
        // A stored mobile number counts as logged in unless it is empty or the text "null".
        return mobile != "null" && mobile.isNotEmpty()
    }

    private fun toggleBookmark() {
        if (!isLoggedIn()) {
            Navigations.goToLogin(this, true, false)
            return
        }
        // Whichever observer answers, success or failure, stops this progress dialog.
        MyApplication.dialogStart(this, "")
        if (isBookmarked) {
            removingBookmarkOf = videoId
            bookmarkViewModel.removeBookmark(this, compositeDisposable, bookmarkId)
        } else {
            bookmarkViewModel.saveBookmark(this, compositeDisposable, 2, 0, videoId, 0)
        }
    }

    private fun showBookmark() {
        // The icon follows isBookmarked alone, so callers must update that flag first.
        imgBookmark.imageResource = if (isBookmarked) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark
    }

    /** The backend saved a bookmark (this video or a similar one). */
    fun saveBookMarkSuccess(bookmark: SaveBookmarkModel) {
        // Reached through VideoDetailsBookmarkSaver on the UI thread. The header changes only when
        // the saved video is this screen's video; the stored and listed copies are updated for any
        // video.
        MyApplication.dialogStop()
        if (bookmark.videoId == videoId) {
            isBookmarked = true
            bookmarkId = bookmark.bookmarkId
            showBookmark()
        }
        setBookmarkLocally(bookmark.videoId, true, bookmark.bookmarkId)
    }

    private fun setBookmarkLocally(id: Int, bookmarked: Boolean, newBookmarkId: Int) {
        // Every bookmark change sets RESULT_OK, so the caller learns of it even if the user simply
        // backs out.
        setResult(Activity.RESULT_OK)
        // The intent's VideoModel is updated in place only when it is the video that changed.
        videoModel?.takeIf { it.videoId == id }?.let {
            it.isBookmarked = bookmarked
            it.bookmarkId = newBookmarkId
        }
        doAsync {
            MyDB.getDb(this@VideoDetailsActivity)?.bookmarkDao()?.changeBookmarkStatusVideos(id, bookmarked, newBookmarkId)
            runOnUiThread {
                // The listed copies are changed on the UI thread after the database write, and
                // then the adapter is refreshed.
                similarVideos.filter { it.videoId == id }.forEach {
                    it.isBookmarked = bookmarked
                    it.bookmarkId = newBookmarkId
                }
                BookmarkAdapterRefreshRunnable(this@VideoDetailsActivity).run()
            }
        }
    }

    fun fillFacultyInfo(faculty: FacultyModel?) {
        FacultyDetailsUpdater(this, faculty).run()
    }

    fun showHideFacultyDescription() {
        txtDescription.visibility = if (facultyIsOpen) View.VISIBLE else View.GONE
    }

    fun getVideoResponseFailure(message: String) {
        // Posted to the UI thread because failures may arrive from a background thread. It also
        // stops the dialog that any bookmark call started.
        runOnUiThread {
            MyApplication.dialogStop()
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as back.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        if (resumePlayback) {
            resumePlayback = false
            player?.playWhenReady = true
        }
    }

    override fun onStop() {
        // Records whether the player was playing and then pauses it. With no player,
        // resumePlayback stays false.
        resumePlayback = player?.playWhenReady == true
        player?.playWhenReady = false
        super.onStop()
    }

    override fun onDestroy() {
        // Releasing frees the player, and disposing cancels pending requests so no further results
        // are delivered to this screen.
        player?.release()
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
