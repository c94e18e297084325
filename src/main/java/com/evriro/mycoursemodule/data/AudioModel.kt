/*
 * Parcelable holder for an optional audio title and description, both defaulting to null.
 */
package com.evriro.mycoursemodule.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AudioModel(
    val audioTitle: String? = null,
    val audioDescription: String? = null
) : Parcelable
