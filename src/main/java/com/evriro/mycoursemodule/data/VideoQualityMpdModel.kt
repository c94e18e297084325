/*
 * Parcelable quality option that identifies its stream by integer index rather than by URL.
 */
package com.evriro.mycoursemodule.data

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class VideoQualityMpdModel (

    val qName: String,
    val qQuality: String,
    val definition: String?,
    val qIndex: Int
) : Parcelable
