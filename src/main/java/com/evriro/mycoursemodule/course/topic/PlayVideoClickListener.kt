/*
 * Switches the video screen from its audio view back to video on a tap, reaching the screen
 * through the owner of the VideoQualityObserver. It undoes what PlayAudioClickListener sets up.
 */
package com.evriro.mycoursemodule.course.topic

import android.view.View
import app.observers.topic.VideoQualityObserver
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.utils.MyExoPlayerAudioManager
import com.evriro.mycoursemodule.utils.extensionFunctions.hide
import com.evriro.mycoursemodule.utils.extensionFunctions.show
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The audio view's video button: pauses the audio and goes back to the video player.
 */
class PlayVideoClickListener(private val observer: VideoQualityObserver<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = observer.owner.activity
        // The empty lambda means nothing further runs once the audio pauses.
        MyExoPlayerAudioManager.onPausePlayer(activity.applicationContext) {}
        activity.findViewById<PlayerView>(R.id.playerViewAudio).hide()
        activity.findViewById<PlayerView>(R.id.playerView).show()
        // Runs after the swap, once the video view is visible again.
        activity.refreshPlayerState()
    }
}
