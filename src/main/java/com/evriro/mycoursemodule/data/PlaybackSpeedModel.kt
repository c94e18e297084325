/*
 * Holds one playback speed option, its display label, and a mutable selection flag.
 */
package com.evriro.mycoursemodule.data

data class PlaybackSpeedModel(
    val playbackSpeed: Float = 1.0f,
    val playbackTitle: String = "1x",
    var isSelected: Boolean = false
)
