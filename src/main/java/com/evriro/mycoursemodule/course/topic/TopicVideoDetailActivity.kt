/*
 * Shows one course topic as a video or audio screen. onCreate reads the topic list and position
 * from the intent, fills the title, description and teacher card, then asks the view model for
 * full topic details, which a TopicVideoObserver applies. Video playback goes through an
 * ExoPlayerManager held here, and audio goes through the shared MyExoPlayerAudioManager; each
 * lifecycle callback checks whether audio is playing and acts on one or the other. Navigation
 * buttons pass the current position and list to CourseApplication helpers, and a local
 * "finish_activities" broadcast closes the screen.
 */
package com.evriro.mycoursemodule.course.topic

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.observers.topic.TopicVideoObserver
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.makeramen.roundedimageview.RoundedImageView
import com.evriro.mycoursemodule.CourseApplication
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.TopicModel
import com.evriro.mycoursemodule.data.VideoModel
import com.evriro.mycoursemodule.utils.ExoPlayerManager
import com.evriro.mycoursemodule.utils.GetSetSharedPrefs
import com.evriro.mycoursemodule.utils.MyExoPlayerAudioManager
import com.evriro.mycoursemodule.utils.extensionFunctions.hide
import com.evriro.mycoursemodule.utils.extensionFunctions.show
import timber.log.Timber

class TopicVideoDetailActivity : AppCompatActivity() {

    /**
     * Created in onCreate from the application and kept only to build the view model.
     */
    private var viewModelFactory: TopicDetailsViewModelFactory? = null
    var viewModel: TopicDetailsViewModel? = null
    var currentTopic: TopicModel? = null
    /**
     * Null until refreshPlayerState builds it from videoModel. onStart and onResume call
     * refreshPlayerState only when this is already non-null, so none of the lifecycle callbacks
     * here builds it first. Most player callbacks skip video work while it is null.
     */
    var exoPlayerManager: ExoPlayerManager? = null
    var videoModel: VideoModel? = null
    /**
     * The bundle given to onCreate, kept so refreshPlayerState can hand the saved track selection
     * and position back to the manager.
     */
    private var savedInstanceState: Bundle? = null

    private var topicList: ArrayList<TopicModel>? = null
    /**
     * Read in onCreate and only logged in this file.
     */
    private var topicsWhichAreVideos: ArrayList<TopicModel>? = null
    /**
     * Index into topicList, taken from the Int "position" extra and 0 when the extra is absent.
     */
    private var currentPosition: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE blocks screenshots and screen recording of this window.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(R.layout.activity_topic_video_detail)
        this.savedInstanceState = savedInstanceState
        topicList = intent.getParcelableArrayListExtra("Topic")
        currentPosition = intent.getIntExtra("position", 0)
        // get throws when the position is outside the list. A missing list leaves currentTopic
        // null, so bindTopicDetails does nothing and no details request is made.
        currentTopic = topicList?.get(currentPosition)
        // Runs before the view model exists, so the screen first shows the data carried in the
        // intent until the details response arrives.
        bindTopicDetails()
        //Array of TopicModel that are videos
        topicsWhichAreVideos = this.intent?.extras?.getParcelableArrayList("TopicsWhichAreVideos")
        Timber.e("ArrayTopicVideosOnly -> $topicsWhichAreVideos")

        viewModelFactory = TopicDetailsViewModelFactory(this.application)
        viewModel = ViewModelProvider(this, viewModelFactory!!).get(TopicDetailsViewModel::class.java)
        // The topic, its video, quality list and audio are applied by TopicVideoObserver.
        val topicVideoObserver = TopicVideoObserver<Any>(this)
        viewModel?.topicDetails?.observe(this, Observer {

            this@TopicVideoDetailActivity.runOnUiThread {
                it?.let {
                    topicVideoObserver.onChanged(it)

                    // After the details are applied, an unpurchased course closes this screen
                    // unless the topic is marked free. isFree == null counts as not free, so a
                    // topic with isFree null in an unpurchased course opens the apply page and
                    // finishes.
                    if (!CourseDetailActivity.isCoursePurchased && it.isFree != true) {
                        CourseApplication.openApplyForCoursePage(
                            this@TopicVideoDetailActivity,
                            true
                        )
                        finish()
                    }
                }
            }
        })

        viewModel?.chaptercomplete?.observe(this, Observer {
            // Only the value 1 counts as success; any other value, including 0, shows the generic
            // error toast.
            if (it == 1) {
                this.runOnUiThread {
                    Toast.makeText(
                        this@TopicVideoDetailActivity,
                        getString(R.string.txtMarkCompletedSuccess),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                this.runOnUiThread {
                    Toast.makeText(
                        this@TopicVideoDetailActivity,
                        getString(R.string.txtSomethingWentWrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })

        clickListners()
        // Without a slug no request is sent, so neither observer above ever fires.
        currentTopic?.topicSlug?.let {
            viewModel?.apiCallTopicDetails(it)
        }

        // Paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(finishReceiver, IntentFilter("finish_activities"))

    }

    /**
     * Both buttons pass the current position and the full topicList; choosing the neighbouring
     * index is left to CourseApplication.
     */
    fun clickListners() {

        findViewById<LinearLayout>(R.id.previousBtnVideo)?.setOnClickListener {
            topicList?.let { it1 ->
                CourseApplication.openPreviousTopic(
                    this,
                    currentPosition,
                    it1
                )
            }
        }

        findViewById<LinearLayout>(R.id.nextBtnVideo)?.setOnClickListener {
            topicList?.let { it1 ->
                CourseApplication.openNextTopic(
                    this,
                    currentPosition,
                    it1
                )
            }
        }

    }

    /**
     * Exceptions thrown while the request is started are logged and dropped. The topic is passed
     * even when it is null.
     */
    fun apiCallMarkTopicCompleted() {
        try {
            viewModel?.apiCallMarkTopicCompleted(this.currentTopic)
        } catch (e: Exception) {
            Timber.e("ExcMarkCompleteAPI -> $e")
        }
    }

    fun bindTopicDetails() {
        currentTopic?.let { topicModel ->

            try {
                val videoPath: String? =
                    topicModel.topicVideoModel?.videoAudioPath?.trim()
                // Only the emptiness check uses the trimmed value. The prefix is joined to the
                // untrimmed path, so prefix "base/" and path "v1.mp4" become "base/v1.mp4". The
                // model object inside topicList is changed in place.
                if (!videoPath.isNullOrEmpty()) {
                    topicModel.topicVideoModel?.videoAudioPath =
                        GetSetSharedPrefs.getData("vtopic-input-videos") + topicModel.topicVideoModel?.videoAudioPath
                }
            } catch (e: Throwable) {
                // a failure here leaves the audio path unchanged
            }

            Timber.e("TopicTitle-> ${topicModel.getTitle} $topicModel")
            findViewById<TextView>(R.id.txtTopicTitle)?.text = topicModel.getTitle ?: ""
            // Both description views start hidden and are shown only when getDescriptionContent is
            // non-null.
            findViewById<CardView>(R.id.cardAboutClass)?.visibility = View.GONE
            findViewById<TextView>(R.id.txtAboutTheClass)?.visibility = View.GONE
            topicModel.getDescriptionContent?.let {

                val desc = topicModel.getDescriptionContent?.trim()
                    ?: topicModel.topicDescription?.trim() ?: ""

                // The description is parsed as HTML in legacy mode. LinkMovementMethod is needed
                // for links in that text to respond to taps.
                findViewById<TextView>(R.id.txtTopicDescription)?.text =
                    HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
                findViewById<TextView>(R.id.txtTopicDescription)?.movementMethod =
                    LinkMovementMethod.getInstance()
                findViewById<CardView>(R.id.cardAboutClass)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtAboutTheClass)?.visibility = View.VISIBLE
            }
            // The teacher card stays hidden unless the topic carries a faculty model.
            findViewById<CardView>(R.id.cardTeachingYou)?.visibility = View.GONE
            findViewById<TextView>(R.id.txtTeachingYou)?.visibility = View.GONE
            topicModel.topicFacultyModel?.let { facultyModel ->
                Glide.with(findViewById<RoundedImageView>(R.id.imgTeacher))
                    .load(CourseModule.facultyImagePath + facultyModel.facultyImage)
                    .placeholder(R.drawable.ic_placeholder_user)
                    .error(R.drawable.ic_placeholder_user)
                    .into(findViewById<RoundedImageView>(R.id.imgTeacher))

                // trim drops the joining space when one name part is blank, so "Ann" with an empty
                // last name shows "Ann".
                findViewById<TextView>(R.id.txtTeacherName)?.text =
                    "${facultyModel.facultyFirstName} ${facultyModel.facultyLastName}".trim()
                findViewById<TextView>(R.id.txtTeacherDesignation)?.text =
                    facultyModel.facultyDesignation.toString()
                // A total experience of 5 is shown as "5+ years experience".
                findViewById<TextView>(R.id.txtTeacherExperience)?.text =
                    "${facultyModel.facultyTotalExperience}+ years experience"
                findViewById<CardView>(R.id.cardTeachingYou)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtTeachingYou)?.visibility = View.VISIBLE
            }

        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (exoPlayerManager != null) {
            // The video layout is rotated only while audio is not playing.
            if (!MyExoPlayerAudioManager.isPlaying() && exoPlayerManager != null) {
                exoPlayerManager?.onOrientationChange(
                    newConfig,
                    findViewById(R.id.rootViewTopicVideoDetail)
                )
            }
        }
    }

    /**
     * Passed to MyExoPlayerAudioManager.onResumePlayer from onResume, and it attaches the shared
     * player to the audio view. Media is prepared only when nothing is playing, so a running
     * stream is not restarted. Passing false, false keeps the player's current position and state.
     * The topic id becomes -1 when there is no current topic.
     */
    fun onAudioPlayerInitialized(
        player: SimpleExoPlayer?,
        playerWindow: Int,
        playerPosition: Long
    ) {
        if (player != null) {
            val playerView: PlayerView? = findViewById(R.id.playerViewAudio)
            playerView?.player = player

            if (!MyExoPlayerAudioManager.isPlaying()) {
                val mediaSource =
                    MyExoPlayerAudioManager.buildMediaSource(
                        applicationContext,
                        currentTopic?.topicVideoModel?.videoAudioPath ?: ""
                    )
                player.prepare(mediaSource, false, false)
                MyExoPlayerAudioManager.topicId = currentTopic?.topicId ?: -1
                MyExoPlayerAudioManager.initializeAudioNotificationManager(this)
            }
            findViewById<PlayerView>(R.id.playerViewAudio)
                ?.findViewById<ImageView?>(R.id.imgPlaybackSpeed)?.setOnClickListener {

                }
        }
    }

    /**
     * Shows the audio button only when the topic has an audio path, and wires the back, previous
     * and next controls. It then resumes the existing video manager or, if there is none, builds
     * one from videoModel.
     */
    fun refreshPlayerState() {

        Log.v("AudioPlayerState", "Is Playing ${MyExoPlayerAudioManager.isPlaying()}")
        if (currentTopic?.topicVideoModel?.videoAudioPath.isNullOrEmpty()) {
            findViewById<PlayerView?>(R.id.playerView)?.findViewById<ImageView?>(R.id.btnPlayAudio)
                ?.hide()
        } else {
            findViewById<PlayerView?>(R.id.playerView)?.findViewById<ImageView?>(R.id.btnPlayAudio)
                ?.show()
        }

        findViewById<PlayerView?>(R.id.playerView)?.show()
        findViewById<PlayerView?>(R.id.playerView)?.findViewById<ImageView?>(R.id.btnBack)
            ?.setColorFilter(Color.WHITE)
        findViewById<PlayerView?>(R.id.playerView)?.findViewById<ImageView?>(R.id.btnBack)
            ?.setOnClickListener {
                onBackPressed()
            }

        findViewById<ImageView?>(R.id.btnFullScreen)?.setImageResource(R.drawable.exo_controls_fullscreen_enter)

        if (exoPlayerManager != null) {
            // Holds the onCreate bundle, so the same saved state is handed over on every refresh,
            // not only the first.
            if (savedInstanceState != null)
                exoPlayerManager?.setSavedInstanceState(savedInstanceState!!)

            exoPlayerManager?.onResume()

        } else {

            videoModel?.let {

                val exoPlayerManagerBuilder = ExoPlayerManager.Builder()
                    .getInstance(this@TopicVideoDetailActivity)
                    .setVideoUrlsList(it.qualityModels!!)
                    .setVideoType(it.videoServerType)
                    .setStartAutoPlay(true)

                val defVideoQuality = GetSetSharedPrefs.getDataNullable("defVideoQuality")

                // A stored default quality is applied only when it is not blank; otherwise the
                // builder's own default is used.
                if (defVideoQuality != null && defVideoQuality.trim().isNotEmpty()) {
                    exoPlayerManagerBuilder.setDefaultVideoQuality(defVideoQuality)
                }
                // The manager is built first and then initialized.
                exoPlayerManager = exoPlayerManagerBuilder.build()
                exoPlayerManager?.initialize()
            }
        }

        findViewById<PlayerView?>(R.id.playerView)?.findViewById<ImageButton?>(R.id.previousButton)
            ?.setOnClickListener {
                playPrevious()
            }

        findViewById<PlayerView?>(R.id.playerView)?.findViewById<ImageButton?>(R.id.nextButton)
            ?.setOnClickListener {
                playNext()
            }
    }

    override fun onStart() {
        super.onStart()


        // While audio plays in the background, the visible screen replaces the notification
        // player. Otherwise an existing video manager is refreshed.
        if (MyExoPlayerAudioManager.isPlaying()) {
            MyExoPlayerAudioManager.removeNotificationPlayer(applicationContext)
        } else {
            if (exoPlayerManager != null) {
                refreshPlayerState()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (MyExoPlayerAudioManager.isPlaying()) {

            // Reattaches the running audio player to this screen through onAudioPlayerInitialized.
            MyExoPlayerAudioManager.onResumePlayer(applicationContext, ::onAudioPlayerInitialized)

        } else {

            if (exoPlayerManager != null) {
                refreshPlayerState()
            }
        }
    }

    override fun onPause() {

        // Video is paused before super.onPause, and only when audio is not the active player.
        if (exoPlayerManager != null) {
            if (!MyExoPlayerAudioManager.isPlaying()) {
                exoPlayerManager?.onPause()
            }
        }

        super.onPause()
    }

    override fun onStop() {
        if (MyExoPlayerAudioManager.isPlaying()) {
            // Audio playback is handed to the notification player so it continues after the screen
            // leaves view. Otherwise video is paused.
            MyExoPlayerAudioManager.onStopActivityStartNotificationPlayer()
        } else {
            exoPlayerManager?.onPause()
        }
        super.onStop()
    }

    override fun onDestroy() {

        if (MyExoPlayerAudioManager.isPlaying()) {
            MyExoPlayerAudioManager.releasePlayerIfNotPlaying(applicationContext)
        } else {
            exoPlayerManager?.onPause()
        }

        // Unregisters the receiver registered in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    /**
     * Any local broadcast with the "finish_activities" action ends this activity, whatever its
     * extras.
     */
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            this@TopicVideoDetailActivity.finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        try {
            // State is saved only for video, and only while audio is not playing. The two update
            // calls run first so the saved fields hold current values. Any exception is dropped so
            // that saving cannot stop the activity from going to the background.
            if (exoPlayerManager != null) {
                if (!MyExoPlayerAudioManager.isPlaying()) {
                    exoPlayerManager!!.updateTrackSelectorParameters()
                    exoPlayerManager!!.updateStartPosition()
                    outState.putParcelable(
                        "track_selector_parameters",
                        exoPlayerManager!!.mTrackSelectorParameters
                    )
                    outState.putBoolean("auto_play", exoPlayerManager!!.mStartAutoPlay)
                    outState.putInt("window", exoPlayerManager!!.mStartWindow)
                    // This "position" is the player's Long playback position, not the Int topic
                    // index read from the intent.
                    outState.putLong("position", exoPlayerManager!!.mStartPosition)
                }
            }
        } catch (ex: Exception) {
            // saving the player state is best effort
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (exoPlayerManager != null && !MyExoPlayerAudioManager.isPlaying()) {
                exoPlayerManager?.onWindowFocusChanged()
            }
        }
    }

    /**
     * The player view gets the key event first. The default handling runs when the view is missing
     * or does not consume the event.
     */
    override fun dispatchKeyEvent(dispatchEvent: KeyEvent): Boolean {
        val playerView = findViewById<PlayerView?>(R.id.playerView)
        val playerViewGestureEventConsumed = playerView?.dispatchKeyEvent(dispatchEvent) ?: false
        return playerViewGestureEventConsumed || super.dispatchKeyEvent(dispatchEvent)
    }

    /**
     * Releases the video player and clears its start position unless audio is playing. Only
     * getIntent changes; topicList, currentPosition and currentTopic keep the values read in
     * onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (exoPlayerManager != null) {
            if (!MyExoPlayerAudioManager.isPlaying()) {
                exoPlayerManager?.releasePlayer()
                exoPlayerManager?.clearStartPosition()
            }
        }
        setIntent(intent)
    }

    override fun onBackPressed() {
        // In fullscreen video, Back leaves fullscreen instead of closing the screen.
        if (exoPlayerManager != null) {
            if (exoPlayerManager!!.isFullScreen) {
                exoPlayerManager?.toggleFullScreen()
                return
            }
        }
        super.onBackPressed()
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {


        // Everything in the requested override is replaced by the base context's configuration
        // except uiMode. For example, an override that asks for night mode and a different font
        // scale keeps only night mode.
        var uiMode = overrideConfiguration.uiMode
        overrideConfiguration.setTo(baseContext.getResources().getConfiguration())
        overrideConfiguration.uiMode = uiMode
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.getItemId()
        // Home is handled as Back, and the superclass result is still returned.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Uses the video-specific CourseApplication helper, while the layout buttons in clickListners
     * use the topic helper.
     */
    private fun playNext() {
        Timber.e("PlayNext Clicked ")
        topicList?.let { it1 ->
            CourseApplication.openNextVideo(
                this,
                currentPosition,
                it1
            )
        }
    }

    private fun playPrevious() {
        Timber.e("PlayPrevious Clicked ")
        topicList?.let { it1 ->
            CourseApplication.openPreviousVideo(
                this,
                currentPosition,
                it1
            )
        }
    }

}
