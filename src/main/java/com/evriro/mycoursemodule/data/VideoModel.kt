/*
 * Holds one playable video's name, address, container extension, server type and optional quality
 * variants, and can be passed between Android components as a Parcelable.
 */
package com.evriro.mycoursemodule.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the constructor; only videoServerType lacks a default,
 * so every caller must supply it.
 */
@Parcelize
data class VideoModel(
    var name: String? = "",
    var url: String? = "",
    var extension: String? = "mpd",
    var videoServerType: Int,
    var qualityModels: List<VideoQualityModel>? = null
) : Parcelable {

    companion object {
        const val TAG = "VideoModel"
    }

    override fun toString(): String {
        val sBuilder = StringBuilder("VideoModel(")
        sBuilder.append("name=").append(name)
        sBuilder.append(", url=").append(url)
        sBuilder.append(", extension=").append(extension)
        sBuilder.append(", videoServerType=").append(videoServerType)
        sBuilder.append(", qualityModels=").append(qualityModels)
        sBuilder.append(")")
        return sBuilder.toString()
    }

}
