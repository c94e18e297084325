/*
 * Keeps one shared SimpleExoPlayer for audio and ties it to the activity lifecycle, a media
 * notification and MyAudioService. onStartPlayer (API 24 and up) or onResumePlayer creates the
 * player lazily. It then passes the player to the caller with the saved window index and position,
 * and releasePlayer saves the position and tears the player down. When
 * onStopActivityStartNotificationPlayer attaches a playing player to the notification manager,
 * each posted notification starts the service with its id. removeNotificationPlayer detaches the
 * player and sends the service id 0. All calls share the player, the saved position and the
 * isPlayingVal flag.
 */
package com.evriro.mycoursemodule.utils

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.audioPlayer.DescriptionAdapter
import com.evriro.mycoursemodule.course.audioPlayer.PlaybackSpeedListingAdapter
import com.evriro.mycoursemodule.data.AudioModel
import com.evriro.mycoursemodule.data.PlaybackSpeedModel
import com.evriro.mycoursemodule.dialogs.MyDialog
import com.evriro.mycoursemodule.services.MyAudioService

import timber.log.Timber

/**
 * This ExoPlayerManager only manages ExoPlayer for Audio Playback
 */
object MyExoPlayerAudioManager {

    /**
     * Null until initializePlayer runs, and set back to null by releasePlayer, so every use goes
     * through a safe call.
     */
    var player: SimpleExoPlayer? = null
    /**
     * Built once by initializeAudioNotificationManager. Until then, attaching or detaching the
     * player has no effect on any notification.
     */
    private var playerNotificationManager: PlayerNotificationManager? = null

    /**
     * Copied into each newly created player. The ENDED handler sets it to false.
     */
    private var playWhenReady = false
    /**
     * The window index and position saved by releasePlayer and reset to 0 when a track ends. They
     * are handed to the initialization callback so the caller can seek there.
     */
    private var playbackWindowIndex = 0
    private var playbackPosition = 0L
    /**
     * The last notification posted by the notification manager.
     */
    var activeNotification: Notification? = null

    var topicId = -1

    /**
     * Fallback answer for isPlaying() while no player exists. It is set true when a notification
     * is posted, and false on cancel or when a track ends.
     */
    private var isPlayingVal = false


    private fun initializePlayer(
        context: Context,
        onPlayerInitialized: (player: SimpleExoPlayer?, playbackWindowIndex: Int, playbackPosition: Long) -> Unit
    ) {

        // An existing player is reused, so the state listener is added only once per instance and
        // never duplicated by repeated lifecycle calls.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(
                context,
                DefaultRenderersFactory(context),
                DefaultTrackSelector(),
                DefaultLoadControl()
            )

            player?.playWhenReady = playWhenReady

            player?.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {

                        Player.STATE_IDLE -> {
                            Log.d("ExoPlayerState", "IDLE")
                            // Entering IDLE, for example after the notification's stop action,
                            // detaches the notification and signals the service with id 0.
                            removeNotificationPlayer(context)
                        }

                        Player.STATE_BUFFERING -> {
                            Log.d("ExoPlayerState", "OnBuffering")
                        }

                        Player.STATE_READY -> {
                            Log.d("ExoPlayerState", "READY")
                        }

                        Player.STATE_ENDED -> {
                            Log.d("ExoPlayerState", "ENDED")

                            // Reset so that the next initialization starts at position 0 of window
                            // 0, not at the end of the finished track.
                            resetPlaybackSeekWindow()
                            // Qualified because the listener parameter playWhenReady shadows the
                            // field.
                            MyExoPlayerAudioManager.playWhenReady = false
                            isPlayingVal = false
                        }
                    }
                }
            })
        }

        // Runs whether the player is new or reused. On API 24 and up with no player, onStartPlayer
        // and onResumePlayer both reach here, so the callback can fire twice with the same
        // instance.
        onPlayerInitialized.invoke(player, playbackWindowIndex, playbackPosition)
    }

    private fun resetPlaybackSeekWindow() {
        playbackPosition = 0
        playbackWindowIndex = 0
    }

    private fun setPlaybackSpeed(speed: Float) {
        // Has no effect when no player exists.
        player?.playbackParameters = PlaybackParameters(speed)
    }

    fun releasePlayer(context: Context?) {
        player?.let {
            // An ended track is not saved, so its position stays at the 0 set by the ENDED
            // handler.
            if (it.playbackState != Player.STATE_ENDED) {
                playbackPosition = it.currentPosition
                playbackWindowIndex = it.currentWindowIndex
            }
            // Detaches the notification before release so it never holds a released player.
            removeNotificationPlayer(context)
            it.release()
            // Cleared so the next start or resume builds a fresh instance.
            player = null
        }
    }

    /**
     * Builds a progressive (single-file) source for the URL, using the app name string as the user
     * agent. The result is never null, despite the nullable return type.
     */
    fun buildMediaSource(applicationContext: Context, audioUrl: String): MediaSource? {
        val dataSourceFactory =
            DefaultDataSourceFactory(
                applicationContext, applicationContext.getString(
                    R.string.app_name
                )
            )

        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.parse(audioUrl))
    }

    fun initializeAudioNotificationManager(context: Context?) {
        // Creation happens only once. Later calls, and calls with a null context, do nothing.
        if (context != null && playerNotificationManager == null) {
            // Uses notification id 1, with a fixed placeholder title, description and drawable
            // passed to DescriptionAdapter.
            playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(
                context,
                context.getString(R.string.channel_id_audio_player),
                R.string.channel_name,
                R.string.channel_description,
                1,
                DescriptionAdapter(
                    context,
                    AudioModel(audioTitle = "Title", audioDescription = "Description"),
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.img_dummy
                    )
                ),
                object : PlayerNotificationManager.NotificationListener {
                    override fun onNotificationCancelled(
                        notificationId: Int,
                        dismissedByUser: Boolean
                    ) {
                        Log.d("OnNotificationCancelled", "Triggered")
                        // A swipe by the user releases the player entirely. Any other cancellation
                        // only clears the playing flag.
                        if (dismissedByUser) {
                            releasePlayer(context)
                        }
                        isPlayingVal = false
                    }

                    override fun onNotificationPosted(
                        notificationId: Int,
                        notification: Notification?,
                        ongoing: Boolean
                    ) {
                        // Each posted notification stores itself and starts the foreground service
                        // with that notification's id.
                        if (notification != null) {
                            Log.d("NotificationPosted", "Ongoing: $ongoing")
                            activeNotification = notification
                            isPlayingVal = true
                            startForegroundServicePlayer(context, notificationId)
                        }
                    }
                }
            )

            playerNotificationManager?.apply {
                // Navigation actions are off, fast-forward and rewind jump 10000 ms (10 s), and a
                // stop action is shown.
                setUseNavigationActions(false)
                setFastForwardIncrementMs(10000)
                setRewindIncrementMs(10000)
                setUseStopAction(true)
                setSmallIcon(R.drawable.ic_playback_speed)
                setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
        }
    }

    /**
     * Returns the live player state when a player exists, otherwise the flag kept by the
     * notification callbacks.
     */
    fun isPlaying() = player?.isPlaying ?: isPlayingVal


    fun onPausePlayer(
        applicationContext: Context,
        onPlayerPaused: (audioTrackCurrentTS: Long) -> Unit
    ) {
        // Does nothing without a player. Pausing through playWhenReady keeps the player prepared.
        // The callback gets the position read before the pause.
        player?.let { player ->

            val audioCurrentDuration = player.currentPosition

            player.playWhenReady = false
            Timber.d("MyExoPlayerAudioPlaybackState => ${player.playbackState}")

            onPlayerPaused.invoke(audioCurrentDuration)
        }
    }

    /**
     * Resumes an existing player only. It is a no-op after release.
     */
    fun onPlay() {
        player?.playWhenReady = true
    }

    fun onResumePlayer(
        applicationContext: Context,
        onPlayerInitialized: (
            player: SimpleExoPlayer?,
            playbackWindowIndex: Int,
            playbackPosition: Long
        ) -> Unit
    ) {

        // Below API 24 the player is created on resume. On 24 and up it is created here only if it
        // was released after onStart.
        if (Util.SDK_INT < 24 || player == null) {
            initializePlayer(applicationContext, onPlayerInitialized)
        }
    }

    fun onStartPlayer(
        applicationContext: Context,
        onPlayerInitialized: (
            player: SimpleExoPlayer?,
            playbackWindowIndex: Int,
            playbackPosition: Long
        ) -> Unit
    ) {
        // On API 24 and up the player is created at start, matching the SDK check in
        // onResumePlayer.
        if (Util.SDK_INT >= 24) {
            initializePlayer(applicationContext, onPlayerInitialized)
        }
    }

    fun onStopActivityStartNotificationPlayer() {

        // The notification, and through it the foreground service, appears only if audio is
        // actually playing when the activity stops.
        player?.let { player ->
            if (player.isPlaying) {

                playerNotificationManager?.setPlayer(player)
            }
        }
    }

    /**
     * Drops an idle or paused player but keeps a playing one alive behind its notification.
     */
    fun releasePlayerIfNotPlaying(context: Context?) {
        player?.let { player ->
            if (!player.isPlaying) {
                releasePlayer(context)
            }
        }
    }

    /**
     * With a null context nothing happens, not even detaching the notification. Otherwise the
     * service is sent id 0, unlike the posted notification id sent by
     * startForegroundServicePlayer.
     */
    fun removeNotificationPlayer(context: Context?) {

        if (context != null) {
            playerNotificationManager?.setPlayer(null)
            Log.d("StoppingForeground", "ForegroundService -> Stopped")
            val foregroundPlayerIntent = Intent(context, MyAudioService::class.java)
            foregroundPlayerIntent
                .putExtra("NotificationId", 0)
            context.startService(
                foregroundPlayerIntent
            )
        }
    }


    /**
     * A null activity is ignored. Picking a speed marks only that entry as selected, applies it to
     * the player and closes the dialog.
     */
    fun showPlaybackSpeedDialog(act: Activity?) {

        if (act != null) {

            val bsvPlaybackSpeed = MyDialog(act).getMyDialog(R.layout.dialog_play_back_speed)

            val mAdapter = PlaybackSpeedListingAdapter {

                // Selection is matched by speed value and stored in the object-level list, so the
                // choice is still shown the next time the dialog opens.
                for (d in arrayPlaybackSpeedModel) {
                    d.isSelected = it.playbackSpeed == d.playbackSpeed
                }

                setPlaybackSpeed(it.playbackSpeed)

                bsvPlaybackSpeed.dismiss()
            }

            val rvPlaybackSpeed =
                bsvPlaybackSpeed.findViewById<RecyclerView>(R.id.rvPlaybackSpeed)!!

            rvPlaybackSpeed.adapter = mAdapter

            mAdapter.speeds = arrayPlaybackSpeedModel

            bsvPlaybackSpeed.show()
        }
    }


    //    ***** ***** ***** ***** *****
    //    DATA
    //    ***** ***** ***** ***** *****

    private val arrayPlaybackSpeedModel = listOf(
        PlaybackSpeedModel(0.25f, "0.25x", false),
        PlaybackSpeedModel(0.50f, "0.50x", false),
        PlaybackSpeedModel(0.75f, "0.75x", false),
        PlaybackSpeedModel(1f, "Normal", true),
        PlaybackSpeedModel(1.25f, "1.25x", false),
        PlaybackSpeedModel(1.50f, "1.50x", false),
        PlaybackSpeedModel(1.75f, "1.75x", false),
        PlaybackSpeedModel(2f, "2x", false),
    )


    /**
     * From Android O on, a service started with startForegroundService must call startForeground
     * promptly, so MyAudioService is expected to promote itself using the given notification id.
     */
    fun startForegroundServicePlayer(context: Context?, notificationId: Int) {
        if (context != null) {
            val foregroundPlayerIntent = Intent(context, MyAudioService::class.java)
            foregroundPlayerIntent
                .putExtra("NotificationId", notificationId)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(
                    foregroundPlayerIntent
                )
            } else {
                context.startService(foregroundPlayerIntent)
            }
        }
    }

}
