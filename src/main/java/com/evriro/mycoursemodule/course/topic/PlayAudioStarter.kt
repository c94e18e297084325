package com.evriro.mycoursemodule.course.topic

import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Hands the audio player, once the audio manager has it, to the video screen's audio view.
 */
class PlayAudioStarter(private val activity: TopicVideoDetailActivity) : (SimpleExoPlayer?, Int, Long) -> Unit {
    override fun invoke(player: SimpleExoPlayer?, playerWindow: Int, playerPosition: Long) =
        activity.onAudioPlayerInitialized(player, playerWindow, playerPosition)
}
