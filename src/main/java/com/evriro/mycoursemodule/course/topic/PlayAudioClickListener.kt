package com.evriro.mycoursemodule.course.topic

import android.view.View
import android.widget.ProgressBar
import app.observers.topic.VideoQualityObserver
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.utils.MyExoPlayerAudioManager
import com.evriro.mycoursemodule.utils.extensionFunctions.hide
import com.evriro.mycoursemodule.utils.extensionFunctions.show
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The video player's audio button: pauses the video and plays the topic's audio in the audio
 * view, which keeps playing in the background.
 */
class PlayAudioClickListener(private val observer: VideoQualityObserver<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = observer.owner.activity
        activity.exoPlayerManager?.onPause()
        activity.findViewById<PlayerView>(R.id.playerView).hide()
        activity.findViewById<ProgressBar>(R.id.playerSpinner).hide()
        activity.findViewById<PlayerView>(R.id.playerViewAudio).show()
        MyExoPlayerAudioManager.onStartPlayer(activity, PlayAudioStarter(activity))
        MyExoPlayerAudioManager.onPlay()
    }
}
