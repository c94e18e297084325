/*
 * Pairs a display label with the speed multiplier a player applies, and supplies the fixed menu of
 * choices from Normal (1.0) to 2X (2.0).
 */
package com.evriro.mycoursemodule.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoPlaybackSpeedModel(val pSpeed: String, val speedValue: Float) : Parcelable {

    companion object {
        /**
         * The getter builds a new list of five entries on every read, so one caller's changes
         * never reach another caller.
         */
        val playbackSpeeds: List<VideoPlaybackSpeedModel>
            get() {
                val playbackSpeedModels: MutableList<VideoPlaybackSpeedModel> = mutableListOf()
                playbackSpeedModels.add(VideoPlaybackSpeedModel("Normal", 1.0f))
                playbackSpeedModels.add(VideoPlaybackSpeedModel("1.2X", 1.2f))
                playbackSpeedModels.add(VideoPlaybackSpeedModel("1.5X", 1.5f))
                playbackSpeedModels.add(VideoPlaybackSpeedModel("1.7X", 1.7f))
                playbackSpeedModels.add(VideoPlaybackSpeedModel("2X", 2.0f))
                return playbackSpeedModels
            }
    }
}
