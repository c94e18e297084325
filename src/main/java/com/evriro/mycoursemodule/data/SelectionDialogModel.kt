package com.evriro.mycoursemodule.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can go into a Bundle; id has no default
 * and must be given.
 */
@Parcelize
data class SelectionDialogModel(
    val id: Int,
    val str: String? = ""
) : Parcelable
