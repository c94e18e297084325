/*
 * Wraps an ExoPlayer SimpleExoPlayer shown in the host activity's PlayerView, and adds quality,
 * playback speed, fullscreen and gesture handling on top. The nested Builder checks the activity
 * and URL list and copies start settings into the manager, after which initialize() lays out the
 * view, wires the buttons, restores saved state and calls preparePlayer. preparePlayer creates the
 * player, track selector, bandwidth meter and media source only while no player exists, and on
 * every call seeks to the saved start position and prepares. releasePlayer first saves the track
 * selector parameters and position into shared fields and then nulls the player, so onResume or a
 * quality switch can rebuild it where playback stopped. Quality changes follow one of two paths:
 * MPD video pins a track on renderer 0 through selection overrides, while other video releases the
 * player and re-prepares it with another URL model.
 */
package com.evriro.mycoursemodule.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util

import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.topic.TopicVideoDetailActivity
import com.evriro.mycoursemodule.data.SelectionDialogModel
import com.evriro.mycoursemodule.data.VideoPlaybackSpeedModel
import com.evriro.mycoursemodule.data.VideoQualityModel
import com.evriro.mycoursemodule.data.VideoQualityMpdModel
import com.evriro.mycoursemodule.dialogs.DialogInfo
import com.evriro.mycoursemodule.utils.extensionFunctions.exitFullScreen
import com.evriro.mycoursemodule.utils.extensionFunctions.hide
import com.evriro.mycoursemodule.utils.extensionFunctions.setFullScreen
import com.evriro.mycoursemodule.utils.extensionFunctions.show
import com.evriro.mycoursemodule.utils.extensionFunctions.toast
import com.evriro.mycoursemodule.utils.playerGestures.VideoGestureListener
import com.evriro.mycoursemodule.utils.playerGestures.ViewGestureListener

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.text.DecimalFormat
import java.util.Locale

import kotlin.math.max

import timber.log.Timber

/**
 * Serves as click listener for the three control buttons, touch listener for the player view,
 * PlaybackPreparer for the view's controls and callback target for the gesture listener. player,
 * mediaSource and trackSelector are created together in preparePlayer and nulled together in
 * releasePlayer, so every use goes through a safe call. The constructor is private, so instances
 * come only from Builder.build().
 */
class ExoPlayerManager private constructor(private val activity: AppCompatActivity, private val videoQualityModels: List<VideoQualityModel>) :
        View.OnClickListener, PlaybackPreparer, PlayerControlView.VisibilityListener, VideoGestureListener,
        View.OnTouchListener {


    //#region [MUTABLE CLASS FIELDS]

    private val exoPlayerUtils = ExoPlayerUtils.getInstance(activity.applicationContext)
    /**
     * Shared by each media source factory in buildMediaSource, whatever stream type is chosen.
     */
    private var dataSourceFactory = exoPlayerUtils.buildDataSourceFactory()

    /**
     * Installed as the process-wide default CookieHandler in initialize; ACCEPT_ORIGINAL_SERVER
     * keeps only cookies set by the host that served the response.
     */
    private val cookieManager = CookieManager().apply { setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER) }

    /**
     * Filled from the saved Bundle in initialize and applied to each new selector in
     * preparePlayer. releasePlayer copies it back from the live selector, so MPD quality overrides
     * survive when the player is rebuilt.
     */
    var mTrackSelectorParameters: DefaultTrackSelector.Parameters = DefaultTrackSelector.ParametersBuilder().build()
    private var trackSelector: DefaultTrackSelector? = null

    /**
     * Lets onTracksChanged raise its unsupported-track toasts once per new set of track groups;
     * preparePlayer resets it to null for each new player.
     */
    private var lastTrackGroups: TrackGroupArray? = null
    private var mediaSource: MediaSource? = null
    private var mediaDrm: FrameworkMediaDrm? = null

    /**
     * The URL model being played. It stays null until initialize matches the stored quality label,
     * and if no match is found preparePlayer falls back to the first list entry.
     */
    private var currentQualityModel: VideoQualityModel? = null

    private var audioManager: AudioManager? =
            activity.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    private var savedInstanceState: Bundle? = null
    /**
     * Start state handed to preparePlayer. It comes from the Builder, the saved Bundle or
     * clearStartPosition, and updateStartPosition refreshes it just before each release.
     */
    var mStartAutoPlay = false
    var mStartWindow: Int = 0
    var mStartPosition: Long = 0

    /**
     * True whenever the orientation is not portrait; set in initialize and in onOrientationChange.
     */
    var isFullScreen = false
    var mStartFullScreen = false
    private var defaultVideoQuality: String? = null
    private var defaultVideoSpeed = 1f

    private var mute = false
    /**
     * Running total of bytes reported by the bandwidth meter while this manager exists. It is only
     * logged, through getReadableFileSize.
     */
    private var bandwidthSampleTotal = 0L

    /**
     * Starts at 1x, is replaced by the speed dialog's choice, and is applied when a player is
     * created and again through setPlaybackSpeed.
     */
    private var currentPlaybackSpeed = VideoPlaybackSpeedModel("Normal", 1f)

    /** 1: media type inferred from the url (DASH/SS/HLS/other); otherwise HLS for M3U8 urls, else progressive */
    private var videoType = 0

    /**
     * Built once from renderer 0's track groups. An index of -1 means no MPD track has been chosen
     * yet, which makes the first STATE_READY build the list and apply an override.
     */
    private var mpdVideoQualityList = mutableListOf<VideoQualityMpdModel>()
    private var selectedMpdQualityIndex = -1

    private var player: SimpleExoPlayer? = null

    /**
     * Gets every touch on the player view through onTouch; ViewGestureListener calls back into
     * onSingleTap and the scroll hooks.
     */
    private var gestureDetector: GestureDetector? = GestureDetector(activity, ViewGestureListener(activity, this))

    //#endregion [MUTABLE CLASS FIELDS]


    companion object {

        // Bundle keys for restoring state in initialize. KEY_DEF_VIDEO_QUALITY also serves as the
        // shared-prefs key under which the chosen quality label is stored.
        const val KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters"
        const val KEY_WINDOW = "window"
        const val KEY_POSITION = "position"
        const val KEY_AUTO_PLAY = "auto_play"

        const val KEY_DEF_VIDEO_SPEED = "defVideoSpeed"
        const val KEY_DEF_VIDEO_QUALITY = "defVideoQuality"

        const val SPHERICAL_STEREO_MODE_MONO = "mono"
        const val SPHERICAL_STEREO_MODE_TOP_BOTTOM = "top_bottom"
        const val SPHERICAL_STEREO_MODE_LEFT_RIGHT = "left_right"

        const val ABR_ALGORITHM_DEFAULT = "default"
        const val ABR_ALGORITHM_RANDOM = "random"

        // Turns a byte count into a label with at most one decimal place, moving up to MB or GB
        // each time the value is still above 1024. Example: 5,000,000 gives 4882 KB after integer
        // division, then 4882 / 1024 = 4.77, printed as "4.8 MB".
        fun getReadableFileSize(size: Long): String {

            val decimalFormat = DecimalFormat("###.#")
            var file: Float
            var ext = " KB"

            // A size of 1024 bytes or less prints as "0 KB".
            if (size > 1024) {
                // Integer division happens before the Float conversion, so the fraction of a KB is
                // lost; for example, 1500 bytes becomes 1.
                file = (size / 1024).toFloat()
                if (file > 1024) {
                    file /= 1024
                    if (file > 1024) {
                        file /= 1024
                        ext = " GB"
                    } else {
                        ext = " MB"
                    }
                }
            }
            else file = 0f

            return decimalFormat.format(file) + ext
        }
    }

    /**
     * Applies selectedMpdQualityIndex as a selection override on renderer 0, track group 0, and
     * takes effect on the running stream without rebuilding the player. On the first call (index
     * -1) it builds the quality list, which also picks the starting index. Any failure, including
     * tracks not yet being known, is logged and ignored.
     */
    private fun changeMpdQuality() {
        try {
            // checkNotNull throws while the selector has no mapped track info yet; the catch below
            // absorbs that.
            val mappedTrackInfo = Assertions.checkNotNull(trackSelector?.currentMappedTrackInfo)
            val parameters = trackSelector?.parameters
            if (mappedTrackInfo != null && parameters != null) {
                // Overrides are applied to renderer index 0
                val trackGroups: TrackGroupArray = mappedTrackInfo.getTrackGroups(0)
                if (selectedMpdQualityIndex == -1)
                    buildMpdQualityList(trackGroups)
                // No tracks means no list, and the current selection is left as it is.
                if (mpdVideoQualityList.isNotEmpty()) {
                    val isDisabled = parameters.getRendererDisabled(0)
                    val builder = parameters.buildUpon()
                    // Clears earlier overrides on renderer 0 but restores its disabled flag, so a
                    // renderer the user turned off stays off.
                    builder.clearSelectionOverrides(0)
                            .setRendererDisabled(0, isDisabled)
                    val initialOverride = parameters.getSelectionOverride(0, trackGroups)
                    // An override that lists one track index fixes the selection to that track, so
                    // adaptive switching within the group stops.
                    val myOverride = DefaultTrackSelector.SelectionOverride(0, selectedMpdQualityIndex)
                    if (initialOverride != null)
                        for (x in 0 until initialOverride.tracks.size) {
                            Timber.v("NN initialOverride ${initialOverride.tracks[x]}\n")
                        }
                    for (x in 0 until myOverride.tracks.size) {
                        Timber.v("NN myOverride ${myOverride.tracks[x]}")
                    }
                    builder.setSelectionOverride(0, trackGroups, myOverride)
                    trackSelector?.setParameters(builder)
                }
            }
        } catch (e: Exception) {
            Timber.e("createForTrackSelector Exc ${e}")
        }
    }

    //#region [OVERRIDE METHODS]

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // ACTION_UP hides the centre overlay before the event reaches the gesture detector; all
        // other events go straight to it. Returning true consumes every touch, so the controller
        // is shown and hidden only through onSingleTap.
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                // Volume and brightness are read here but not stored
                if (!mute)
                    audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)

                activity.window.attributes.screenBrightness
                activity.findViewById<LinearLayout>(R.id.mCenterLayout).visibility = View.GONE
                gestureDetector?.onTouchEvent(event)
            }
            else -> gestureDetector?.onTouchEvent(event)
        }

        return true
    }

    /**
     * Toggles the playback controller on each single tap reported by the gesture listener.
     */
    override fun onSingleTap() {
        if (activity.findViewById<PlayerView>(R.id.playerView).isControllerVisible) {
            activity.findViewById<PlayerView>(R.id.playerView).hideController()
        } else {
            activity.findViewById<PlayerView>(R.id.playerView).showController()
        }
    }

    override fun onHorizontalScroll(seekForward: Boolean) {
    }

    override fun onVerticalScroll(percent: Float, direction: Int) {
    }

    /**
     * Called by the PlayerView controls when play is pressed while the player is idle, for example
     * after an error; retry prepares the last media source again.
     */
    override fun preparePlayback() {
        player?.retry()
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btnFullScreen -> {
                toggleFullScreen()
            }
            R.id.btnQuality -> {
                Log.v("ExoPlayerManager", "Quality Sel Click ${videoQualityModels.size}")
                // MPD qualities come from the stream's tracks, so the dialog opens only when more
                // than one exists and an index has already been chosen, which first happens at
                // STATE_READY.
                if (videoType == VideoTypes.SERVER_MPD_VIDEO) {

                    if (mpdVideoQualityList.size > 1) {
                        if (selectedMpdQualityIndex != -1) {
                            // The playing state is captured before pausing, so both the confirm
                            // and cancel callbacks can resume playback.
                            val isPlaying = player?.isPlaying ?: false

                            if (isPlaying)
                                pausePlayer()

                            // Dialog ids are track indices (qIndex), so the chosen id maps back to
                            // its model directly.
                            val selQualities = mpdVideoQualityList.map { q ->
                                SelectionDialogModel(q.qIndex, q.qQuality)
                            }

                            // singleOrNull yields null when no entry, or more than one, has the
                            // current index; no dialog is shown then.
                            val selectedQuality =
                                    mpdVideoQualityList.singleOrNull { q -> q.qIndex == selectedMpdQualityIndex }
                            val selQualitySelected =
                                    selectedQuality?.let { SelectionDialogModel(it.qIndex, it.qQuality) }

                            if (selQualitySelected != null)
                                DialogInfo.selectSelectionListDialog(
                                        activity, "Select quality :", selQualities, selQualitySelected,
                                        { selDialogModel ->

                                            val quality =
                                                    mpdVideoQualityList.single { q -> q.qIndex == selDialogModel.id }
                                            selectedMpdQualityIndex = quality.qIndex
                                            // The persisted label becomes defaultVideoQuality in
                                            // later sessions, and buildMediaSource... the index is
                                            // no longer -1, so changeMpdQuality skips rebuilding
                                            // the list and only swaps the override.
                                            GetSetSharedPrefs.putData(KEY_DEF_VIDEO_QUALITY, quality.qQuality)
                                            changeMpdQuality()
                                            if (isPlaying) playPlayer()
                                        }, { if (isPlaying) playPlayer() }
                                )
                        }
                    }
                } else if (videoQualityModels.size > 1) {

                    // Non-MPD path: each quality is a separate URL, so a switch needs a new
                    // player.
                    val isPlaying = player?.isPlaying ?: false

                    if (isPlaying)
                        pausePlayer()

                    // Dialog ids are model hashCodes; single in the callback throws if no model,
                    // or more than one, has that hash.
                    val selQualities = videoQualityModels.map { q ->
                        SelectionDialogModel(q.hashCode(), q.qQuality)
                    }

                    // When currentQualityModel is null, Kotlin's nullable hashCode gives 0.
                    val selQualitySelected =
                            SelectionDialogModel(currentQualityModel.hashCode(), currentQualityModel?.qQuality)

                    DialogInfo.selectSelectionListDialog(
                            activity, "Select quality :", selQualities, selQualitySelected,
                            { selDialogModel ->

                                currentQualityModel =
                                        videoQualityModels.single { q -> q.hashCode() == selDialogModel.id }
                                GetSetSharedPrefs.putData(KEY_DEF_VIDEO_QUALITY, currentQualityModel?.qQuality)
                                // releasePlayer stores the position and selector parameters first,
                                // so preparePlayer seeks the new URL to the same point.
                                releasePlayer()
                                preparePlayer()
                            }, { if (isPlaying) playPlayer() }
                    )

                }
            }
            R.id.btnPlaySpeed -> {
                // The speed dialog is offered only once media is loaded, that is, while playing or
                // in STATE_READY.
                if (player?.isPlaying == true || (player?.playbackState == Player.STATE_READY)) {
                    val isPlaying = player?.isPlaying ?: false

                    if (isPlaying)
                        pausePlayer()

                    val selQualities = VideoPlaybackSpeedModel.playbackSpeeds.map { q ->
                        SelectionDialogModel(q.hashCode(), q.pSpeed)
                    }

                    val selQualitySelected =
                            SelectionDialogModel(currentPlaybackSpeed.hashCode(), currentPlaybackSpeed.pSpeed)

                    DialogInfo.selectSelectionListDialog(
                            activity, "Select Playback Speed :", selQualities, selQualitySelected,
                            { selDialogModel ->

                                currentPlaybackSpeed = VideoPlaybackSpeedModel.playbackSpeeds
                                        .single { q -> q.hashCode() == selDialogModel.id }
                                // Applies the speed right away to the running player.
                                setPlaybackSpeed()
                                if (isPlaying) playPlayer()
                            }, { if (isPlaying) playPlayer() }
                    )
                }
            }
        }
    }

    override fun onVisibilityChange(visibility: Int) {
    }

    //#endregion [OVERRIDE METHODS]

    //#region [PUBLIC METHODS]

    fun setSavedInstanceState(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
    }

    /**
     * Must run after the Builder (or setSavedInstanceState) has provided any saved Bundle, because
     * state is restored here before preparePlayer reads it. It sets the portrait layout first:
     * full width, 180sdp height and a fixed-width 16:9 aspect ratio.
     */
    fun initialize() {

        activity.run {

            val layoutParams = findViewById<RelativeLayout>(R.id.playerViewRoot).layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = resources.getDimensionPixelSize(R.dimen._180sdp)
            findViewById<RelativeLayout>(R.id.playerViewRoot).layoutParams = layoutParams
            findViewById<AspectRatioFrameLayout>(R.id.playerAspectRatioView).resizeMode =
                    AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            findViewById<PlayerView>(R.id.playerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            findViewById<AspectRatioFrameLayout>(R.id.playerAspectRatioView).setAspectRatio(16f / 9f)

            findViewById<ImageView>(R.id.btnQuality).setOnClickListener(this@ExoPlayerManager)
            findViewById<ImageView>(R.id.btnFullScreen).setOnClickListener(this@ExoPlayerManager)
            findViewById<ImageView>(R.id.btnPlaySpeed).setOnClickListener(this@ExoPlayerManager)

            findViewById<PlayerView>(R.id.playerView).setControllerVisibilityListener(this@ExoPlayerManager)

            findViewById<PlayerView>(R.id.playerView).setErrorMessageProvider(PlayerErrorMessageProvider(applicationContext))
            findViewById<PlayerView>(R.id.playerView).requestFocus()


            // CookieHandler.setDefault changes the whole process, so it is replaced only when this
            // manager's instance isn't already installed.
            if (CookieHandler.getDefault() !== cookieManager) {
                CookieHandler.setDefault(cookieManager)
            }

            // Volume and brightness are read here but not stored
            audioManager?.let {
                it.getStreamVolume(AudioManager.STREAM_MUSIC)
                it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            }

            window.attributes.screenBrightness

        }

        // Both the Bundle and its parameters are required. Without them clearStartPosition runs,
        // which overwrites the autoplay, window and position values the Builder copied in.
        val restoredParameters =
                savedInstanceState?.getParcelable<DefaultTrackSelector.Parameters>(KEY_TRACK_SELECTOR_PARAMETERS)
        if (savedInstanceState != null && restoredParameters != null) {
            mTrackSelectorParameters = restoredParameters
            savedInstanceState?.let {
                mStartAutoPlay = it.getBoolean(KEY_AUTO_PLAY)
                mStartWindow = it.getInt(KEY_WINDOW)
                mStartPosition = it.getLong(KEY_POSITION)
            }
        } else {
            clearStartPosition()
        }

        // Any non-portrait orientation counts as fullscreen. If fullscreen was requested while in
        // portrait, toggleFullScreen asks for landscape, and the layout follows in
        // onOrientationChange.
        isFullScreen =
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) false else true
        if (mStartFullScreen && !isFullScreen) toggleFullScreen()

        Timber.v("Stored Quality $defaultVideoQuality")
        // Only URL-list video is matched here; MPD qualities are matched later against track
        // heights in buildMpdQualityList.
        if (videoType != VideoTypes.SERVER_MPD_VIDEO)
        // AND DEFAULT QUALITY STORED
            if (!defaultVideoQuality.isNullOrEmpty()) {
                // Stays null when no label matches, or more than one does, and preparePlayer then
                // uses the first model.
                currentQualityModel = videoQualityModels.singleOrNull { it.qQuality == defaultVideoQuality }

                Timber.v("Stored Quality $defaultVideoQuality $currentQualityModel")
            }

        preparePlayer()
    }

    fun onPause() {
        // The PlayerView is paused only on API 24 and above, the same check onResume uses before
        // resuming it.
        if (Util.SDK_INT > 23)
            activity.findViewById<PlayerView>(R.id.playerView).onPause()

        // Frees the player on every pause after saving its position and parameters.
        releasePlayer()
    }

    /**
     * Pauses without releasing and hands the current position in milliseconds to the callback.
     * Nothing happens when no player exists.
     */
    fun onPausePlayer(applicationContext: Context, onPlayerPaused: (Long) -> Unit) {
        player?.let {

            val position = it.currentPosition

            it.playWhenReady = false

            Timber.d("ExoPlayerPlaybackState => ${it.playbackState}")

            onPlayerPaused(position)
        }
    }

    fun onPlayPlayer() {
        player?.playWhenReady = true
    }

    fun onResume() {
        // Rebuilds the player if onPause released it, then seeks to the saved position; an
        // existing player is prepared again with its current source.
        preparePlayer()
        if (Util.SDK_INT > 23)
            activity.findViewById<PlayerView>(R.id.playerView).onResume()
    }

    fun onWindowFocusChanged() {
        // Reapplies the fullscreen layout to the root only in fullscreen, and only while media is
        // playing or ready.
        if (isFullScreen && (player?.isPlaying == true || (player?.playbackState == Player.STATE_READY)))
            activity.findViewById<RelativeLayout>(R.id.playerViewRoot).setFullScreen()
    }

    /**
     * Adjusts the player layout to the new orientation
     */
    fun onOrientationChange(newConfig: Configuration, rootView: View) {

        activity.run {
            // Portrait restores the 180sdp, fixed-width layout and the enter-fullscreen icon; any
            // other orientation fills the screen and shows the exit icon. The audio PlayerView
            // gets the same resize mode as the video view.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

                isFullScreen = false
                findViewById<RelativeLayout>(R.id.playerViewRoot).exitFullScreen()

                val layoutParams = findViewById<RelativeLayout>(R.id.playerViewRoot).layoutParams as RelativeLayout.LayoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = resources.getDimensionPixelSize(R.dimen._180sdp)
                findViewById<RelativeLayout>(R.id.playerViewRoot).layoutParams = layoutParams
                findViewById<AspectRatioFrameLayout>(R.id.playerAspectRatioView).resizeMode =
                        AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                findViewById<PlayerView>(R.id.playerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                findViewById<PlayerView>(R.id.playerViewAudio).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH

                findViewById<ImageView>(R.id.btnFullScreen).setImageResource(R.drawable.exo_controls_fullscreen_enter)
            } else {
                isFullScreen = true
                findViewById<RelativeLayout>(R.id.playerViewRoot).setFullScreen()

                val layoutParams = findViewById<RelativeLayout>(R.id.playerViewRoot).layoutParams as RelativeLayout.LayoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                findViewById<RelativeLayout>(R.id.playerViewRoot).layoutParams = layoutParams
                findViewById<AspectRatioFrameLayout>(R.id.playerAspectRatioView).resizeMode =
                        AspectRatioFrameLayout.RESIZE_MODE_FILL
                findViewById<PlayerView>(R.id.playerView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                findViewById<PlayerView>(R.id.playerViewAudio).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL

                findViewById<ImageView>(R.id.btnFullScreen).setImageResource(R.drawable.exo_controls_fullscreen_exit)
            }

            // Outside fullscreen the ratio is always 16:9. In fullscreen it is the display height
            // divided by its width, so landscape metrics of 2340 x 1080 give 1080 / 2340 = 0.46.
            // Any exception falls back to 16:9.
            runCatching {
                val displayMetrics = resources.displayMetrics
                var videoRatio = displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels
                Log.e("ExoPlayerManager", "setPlayerAspectRatio Ratio A : $videoRatio")
                if (isFullScreen.not() || videoRatio < 0) videoRatio = 16f / 9f // 1.77
                Log.e("ExoPlayerManager", "setPlayerAspectRatio Ratio $videoRatio")
                findViewById<AspectRatioFrameLayout>(R.id.playerAspectRatioView).setAspectRatio(videoRatio)
            }.exceptionOrNull()?.also {
                Log.e("ExoPlayerManager", "setPlayerAspectRatio $it")
                findViewById<AspectRatioFrameLayout>(R.id.playerAspectRatioView).setAspectRatio(16f / 9f)
            }
            // In fullscreen the root no longer fits system windows, so it can extend under the
            // system bars; in portrait it is padded to stay clear of them.
            rootView.fitsSystemWindows = isFullScreen.not()
        }
    }

    /**
     * Only requests the opposite orientation; the views themselves change in onOrientationChange.
     * Sensor variants let the device choose either landscape or either portrait direction.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun toggleFullScreen() {
        activity.requestedOrientation =
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                else
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    //#endregion [PUBLIC METHODS]

    inner class PlayerStateListener : Player.EventListener {
        /**
         * Checks support only when the track groups differ from the last ones seen, and warns once
         * if video or audio tracks cannot be played by any renderer.
         */
        override fun onTracksChanged(
                trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?
        ) {
            if (trackGroups != lastTrackGroups) {
                val mappedTrackInfo = trackSelector?.currentMappedTrackInfo
                if (mappedTrackInfo != null) {
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                            == MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        activity.toast(R.string.error_unsupported_video)
                    }
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO)
                            == MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        activity.toast(R.string.error_unsupported_audio)
                    }
                }
                lastTrackGroups = trackGroups
            }
        }

        /**
         * Buffering shows the spinner and ready hides it. At the end of playback, a
         * TopicVideoDetailActivity host is told to mark the topic completed.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    activity.findViewById<ProgressBar>(R.id.playerSpinner).show()
                }
                Player.STATE_READY -> {
                    activity.findViewById<ProgressBar>(R.id.playerSpinner).hide()
                    if (videoType == VideoTypes.SERVER_MPD_VIDEO) {
                        // Only the first ready state applies an MPD selection; later ready states,
                        // such as those after seeks, keep the user's choice.
                        if (selectedMpdQualityIndex == -1) {
                            changeMpdQuality()
                        }
                    }
                }
                Player.STATE_ENDED -> {
                    if (activity is TopicVideoDetailActivity)
                        activity.apiCallMarkTopicCompleted()
                }
                else -> {
                }
            }
        }

        override fun onPlayerError(e: ExoPlaybackException?) {
        }
    }

    /**
     * Fluent builder for the manager. getInstance must be called to set the activity and
     * setVideoUrlsList must supply at least one model, or build throws; all other settings are
     * optional and have defaults.
     */
    class Builder {

        private lateinit var activity: AppCompatActivity
        private var videoType: Int = 0

        private lateinit var videoList: List<VideoQualityModel>

        private var savedInstanceState: Bundle? = null
        private var startAutoPlay = false
        private var startFullScreen = false
        private var mute = false
        private var startWindow: Int = 0
        private var startPosition: Long = 0

        // Stored Quality
        private var defaultVideoQuality: String? = null
        private var defaultVideoSpeed: Float = 1f

        fun getInstance(mActivity: AppCompatActivity): Builder {
            activity = mActivity
            return this
        }

        fun setVideoUrlsList(videoList: List<VideoQualityModel>): Builder {
            this.videoList = videoList
            return this
        }

        fun setSavedInstanceState(savedInstanceState: Bundle?): Builder {
            this.savedInstanceState = savedInstanceState
            return this
        }

        fun setStartAutoPlay(startAutoPlay: Boolean): Builder {
            this.startAutoPlay = startAutoPlay
            return this
        }

        fun startFullScreen(startFullScreen: Boolean): Builder {
            this.startFullScreen = startFullScreen
            return this
        }

        fun setDefaultVideoQuality(quality: String): Builder {
            this.defaultVideoQuality = quality
            return this
        }

        fun setDefaultVideoSpeed(speed: Float): Builder {
            this.defaultVideoSpeed = speed
            return this
        }

        fun setStartWindow(startWindow: Int): Builder {
            this.startWindow = startWindow
            return this
        }

        fun setStartPosition(startPosition: Long): Builder {
            this.startPosition = startPosition
            return this
        }

        fun setVideoType(videoType: Int): Builder {
            this.videoType = videoType
            return this
        }
        fun isMute(isMute: Boolean): Builder {
            this.mute = isMute
            return this
        }

        @Throws(RuntimeException::class)
        fun build(): ExoPlayerManager {
            if(!this::activity.isInitialized){
                throw RuntimeException("Activity cannot be null!")
            }

            // An empty list is rejected because preparePlayer falls back to videoQualityModels[0].
            if(!this::videoList.isInitialized || videoList.isEmpty()){
                throw RuntimeException("Video urls cannot be empty!")
            }

            // The copied values must be in place before initialize: videoType decides how
            // buildMediaSource builds its source, and the start fields are used by preparePlayer.
            return ExoPlayerManager(activity,videoList).also {
                it.savedInstanceState = savedInstanceState
                it.videoType = videoType
                it.mStartAutoPlay = startAutoPlay
                it.mStartWindow = startWindow
                it.mStartPosition = startPosition
                it.mStartFullScreen = startFullScreen
                it.mute = mute
                it.defaultVideoQuality = defaultVideoQuality
                it.defaultVideoSpeed = defaultVideoSpeed
            }
        }
    }

    /**
     * Only a playing player is paused; playWhenReady is left unchanged while buffering or idle.
     */
    private fun pausePlayer() {
        player?.apply {
            if (isPlaying) playWhenReady = false
        }
    }

    /**
     * Resumes only when the player isn't already playing; the dialog callbacks call this after
     * pausePlayer.
     */
    fun playPlayer() {
        player?.let { if (!it.isPlaying) it.playWhenReady = true }
    }

    private fun setPlaybackSpeed() {
        val playbackParameters = PlaybackParameters(currentPlaybackSpeed.speedValue)
        player?.playbackParameters = playbackParameters
    }

    /**
     * Builds the list once: one entry per track in each group of renderer 0, labelled by frame
     * height, with qIndex set to the track's index in its group. Example: heights 720, 360 and
     * 1080 become "360p", "720p", "1080p" after the ascending sort. The stored label is then
     * matched, and otherwise the first, lowest entry is chosen.
     */
    private fun buildMpdQualityList(tracks: TrackGroupArray) {
        if (mpdVideoQualityList.isEmpty()) {
            val list = mutableListOf<VideoQualityMpdModel>()
            for (trackId in 0 until tracks.length) {
                for (i in 0 until tracks.get(trackId).length) {
                    val resQuality = tracks.get(trackId).getFormat(i).height.toString() + "p"
                    Timber.v("NN Track Sel ${trackId}  $i $resQuality ${tracks.get(trackId).getFormat(i)}")
                    val model =
                            VideoQualityMpdModel(resQuality, resQuality, resQuality, i)
                    list.add(model)
                }
            }
            if (list.size > 1)
                // The numeric sort runs on the label with "p" removed, so "1080p" comes after
                // "720p" instead of before it as a plain string sort would put it.
                list.sortBy { it.qQuality.replace("p", "").toInt() }

            Timber.v("NN Track Sel $selectedMpdQualityIndex $defaultVideoQuality $list")

            mpdVideoQualityList = list
        }

        if (mpdVideoQualityList.isEmpty())
            return

        if (!defaultVideoQuality.isNullOrEmpty()) {
            // When two tracks share a height, singleOrNull returns null and the lowest quality is
            // used.
            val selectedModel = mpdVideoQualityList.singleOrNull { q -> q.qQuality == defaultVideoQuality }
            if (selectedModel != null)
                selectedMpdQualityIndex = selectedModel.qIndex
        }
        if (selectedMpdQualityIndex == -1)
            selectedMpdQualityIndex = mpdVideoQualityList[0].qIndex
    }

    /**
     * Does the full setup only when no player exists; the seek and prepare at the end run on every
     * call. It stops early, without a player, when cleartext traffic to the URL isn't permitted,
     * or when a read-storage permission request was just started, so a later call has to finish
     * the setup.
     */
    private fun preparePlayer() {

        // Falls back to the first model when initialize found no stored match.
        if (currentQualityModel == null) {
            currentQualityModel = videoQualityModels[0]
        }

        if (player == null) {
            val uris = arrayOf(Uri.parse(currentQualityModel?.videoUrl))

            if (!Util.checkCleartextTrafficPermitted(*uris)) {
                activity.toast(R.string.error_cleartext_not_permitted)
                return
            }
            if (Util.maybeRequestReadExternalStoragePermission(activity, *uris)) {
                return
            }

            val bandwidthMeter: DefaultBandwidthMeter = DefaultBandwidthMeter.Builder(activity).build()
            // The Handler uses the calling thread's looper, so the running byte total is updated
            // on that thread.
            bandwidthMeter.addEventListener(Handler(), object : BandwidthMeter.EventListener {
                override fun onBandwidthSample(elapsedMs: Int, bytesTransferred: Long, bitrate: Long) {

                    bandwidthSampleTotal += bytesTransferred

                    Timber.v(
                            "BitPerSB_%s", getReadableFileSize(bandwidthSampleTotal)
                    )
                }
            })

            val selectionFactory = AdaptiveTrackSelection.Factory()

            // With no DRM session manager, only unencrypted streams can be played.
            val drmSessionManager: DrmSessionManager<FrameworkMediaCrypto>? = null

            val renderersFactory = exoPlayerUtils.buildRenderersFactory(false)

            trackSelector = DefaultTrackSelector(selectionFactory)
            trackSelector?.setParameters(mTrackSelectorParameters)
            // Reset so the new player's first onTracksChanged checks support again.
            lastTrackGroups = null
            player = ExoPlayerFactory.newSimpleInstance(
                    activity, renderersFactory, trackSelector, DefaultLoadControl(), drmSessionManager, bandwidthMeter
            )
            player?.addListener(PlayerStateListener())
            // True after clearStartPosition, otherwise the value saved at the last release or
            // restored from the Bundle.
            player?.setPlayWhenReady(mStartAutoPlay)

            player?.addAnalyticsListener(EventLogger(trackSelector))

            // Setting playerView with ExoPlayer
            activity.findViewById<PlayerView>(R.id.playerView).player = player

            activity.findViewById<PlayerView>(R.id.playerView).setPlaybackPreparer(this)

            // uris holds the current quality's single URL, so only the first source is kept.
            val mediaSources = arrayOfNulls<MediaSource>(uris.size)
            for (i in uris.indices) {
                mediaSources[i] = buildMediaSource(uris[i])
            }

            mediaSource = mediaSources[0]
            player?.playbackParameters = PlaybackParameters(currentPlaybackSpeed.speedValue)
        }

        // Without a saved window, prepare resets to the default start position; with one, the seek
        // runs first and prepare is told not to reset, so the seek stands.
        val haveStartPosition = mStartWindow != C.INDEX_UNSET
        if (haveStartPosition) {
            player?.seekTo(mStartWindow, mStartPosition)
        }
        player?.prepare(mediaSource, !haveStartPosition, false)

        // Reattached on every call so the view keeps routing touches to the gesture detector.
        activity.findViewById<PlayerView>(R.id.playerView).setOnTouchListener(this)
    }

    /**
     * Can be called repeatedly: with no player it only frees DRM, if any. The parameters and
     * position are captured before release() because the selector and player cannot be read
     * afterwards.
     */
    fun releasePlayer() {
        Timber.v("releasePlayer ${player == null}")
        if (player != null) {
            updateTrackSelectorParameters()
            updateStartPosition()
            player?.release()

            player = null
            mediaSource = null
            trackSelector = null
        }
        if (mediaDrm != null) {
            mediaDrm?.release()
            mediaDrm = null
        }
    }

    fun updateTrackSelectorParameters() {
        trackSelector?.run {
            // Keeps the selector's current parameters, including any MPD override, for the next
            // selector.
            mTrackSelectorParameters = parameters
        }

    }

    fun updateStartPosition() {
        player?.run {
            mStartAutoPlay = playWhenReady
            mStartWindow = currentWindowIndex

            // Clamped so a negative content position is never stored as a start point.
            mStartPosition = max(0, contentPosition)
        }

    }

    /**
     * Sets autoplay and unsets the window, so the next prepare starts at the media's default
     * position and plays.
     */
    fun clearStartPosition() {
        mStartAutoPlay = true
        mStartWindow = C.INDEX_UNSET
        mStartPosition = C.TIME_UNSET
    }

    /**
     * MPD video infers the stream type from the URI's path extension, for example .mpd means DASH
     * and .m3u8 means HLS. Other video is treated as HLS when "M3U8" appears anywhere in the URL,
     * in any case (for example one ending in index.m3u8 followed by query text), and as a
     * progressive file otherwise.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        return if (videoType == VideoTypes.SERVER_MPD_VIDEO) {
            val type: Int = Util.inferContentType(uri, "")
            when (type) {
                Util.TYPE_DASH -> {
                    Timber.v("buildMediaSource TYPE_DASH")
                    DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
                }
                Util.TYPE_SS -> {
                    Timber.v("buildMediaSource TYPE_SS")
                    SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
                }
                Util.TYPE_HLS -> {
                    Timber.v("buildMediaSource TYPE_HLS")
                    HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
                }
                Util.TYPE_OTHER -> {
                    Timber.v("buildMediaSource TYPE_OTHER")
                    ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
                }
                else -> {
                    Timber.v("buildMediaSource Throw Exc")
                    throw IllegalStateException("Unsupported type: $type")
                }
            }
        } else {
            val uriStr = uri.toString()
            if (uriStr.toUpperCase(Locale.getDefault()).contains("M3U8")) {
                Timber.v("buildMediaSource HlsMediaSource")
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            } else {
                Timber.v("buildMediaSource ExtractorMediaSource / ProgressiveMediaSource")
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            }
        }
    }


}
