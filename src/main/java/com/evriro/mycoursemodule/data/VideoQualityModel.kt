/*
 * Parcelable value for one playable video variant: a display name, a quality label, an optional
 * definition and a stream URL, plus shared label strings for quality values and level names.
 */
package com.evriro.mycoursemodule.data

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class VideoQualityModel(
    val qName: String,
    val qQuality: String,
    val definition: String?,
    val videoUrl: String
): Parcelable {
    /**
     * The constants are plain compile-time strings, and the _p and _P suffixes in their names both
     * map to a lowercase p.
     */
    companion object{
        const val QUALITY_HD = "HD"
        const val QUALITY_SD = "SD"
        const val QUALITY_UHD = "UHD"
        const val QUALITY_480_p = "480p"
        const val QUALITY_240_p = "240p"
        const val QUALITY_720_P = "720p"
        const val QUALITY_360_P = "360p"

        const val QUALITY_1080_P = "1080p"

        const val QUALITY_NAME_HIGH = "High"
        const val QUALITY_NAME_MEDIUM = "Medium"
        const val QUALITY_NAME_LOW = "Low"
    }
}
