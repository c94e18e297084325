/*
 * Handles the list of video qualities loaded for a topic. It stores the list on the activity's
 * video model and shows an error dialog when no qualities are available. Otherwise it sets up the
 * audio or video player and wires the buttons that switch between the audio and video player
 * views. All of this goes through the activity held by the owning TopicVideoObserver.
 */
package app.observers.topic

import android.util.Log
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.ui.PlayerView
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.topic.GeneralErrorDismissAction
import com.evriro.mycoursemodule.course.topic.PlayAudioClickListener
import com.evriro.mycoursemodule.course.topic.PlayAudioStarter
import com.evriro.mycoursemodule.course.topic.PlayVideoClickListener
import com.evriro.mycoursemodule.data.TopicModel
import com.evriro.mycoursemodule.data.VideoQualityModel
import com.evriro.mycoursemodule.dialogs.DialogInfo
import com.evriro.mycoursemodule.utils.MyExoPlayerAudioManager
import com.evriro.mycoursemodule.utils.extensionFunctions.hide
import com.evriro.mycoursemodule.utils.extensionFunctions.show
import timber.log.Timber
import unnamed.isNetConnected

class VideoQualityObserver<T>(
    val topic: TopicModel,
    val owner: TopicVideoObserver<*>
) :
    Observer<T> {
    override fun onChanged(value: T) {
        val models = value as List<VideoQualityModel>?

        owner.activity.videoModel?.qualityModels = models

        Timber.e(" QualityModels -> ${owner.activity.videoModel?.qualityModels}")

        // The check reads back from the video model, so a null videoModel skips the store above,
        // counts as empty and shows the error dialog.
        if (owner.activity.videoModel?.qualityModels.isNullOrEmpty()) {
            val message = if (owner.activity.isNetConnected()) "Something went wrong!" else "You are offline!"
            DialogInfo.showGeneralErrorDialogWithoutTitle(
                owner.activity,
                message, GeneralErrorDismissAction
            )
        } else {
            Log.v("AudioPlayerState", "1 Is Playing ${MyExoPlayerAudioManager.isPlaying()}")
            // If audio is already playing, the existing player is handed to the activity, and the
            // audio view replaces the video view and the spinner.
            if (MyExoPlayerAudioManager.isPlaying()) {
                owner.activity.onAudioPlayerInitialized(MyExoPlayerAudioManager.player, 0, 0L)
                owner.activity.findViewById<PlayerView>(R.id.playerView).hide()
                owner.activity.findViewById<PlayerView>(R.id.playerViewAudio).show()
                owner.activity.findViewById<ProgressBar>(R.id.playerSpinner).hide()
            } else {
                // Audio starts only when the topic has a non-empty audio path, but the player
                // state is refreshed either way.
                if (!topic.topicVideoModel?.videoAudioPath.isNullOrEmpty()) {
                    MyExoPlayerAudioManager.onStartPlayer(owner.activity, PlayAudioStarter(owner.activity))
                }

                owner.activity.refreshPlayerState()
            }

            // These listeners are set only when quality models exist, and each one receives this
            // observer.
            owner.activity.findViewById<PlayerView>(R.id.playerView).findViewById<ImageView>(R.id.btnPlayAudio)
                .setOnClickListener(PlayAudioClickListener(this))

            owner.activity.findViewById<PlayerView>(R.id.playerViewAudio).findViewById<ImageView>(R.id.btnPlayVideo)
                .setOnClickListener(PlayVideoClickListener(this))
        }

    }

}
