/*
 * Wraps an optional topic test id, null when absent, decoded by Moshi and parcelable for Android.
 */
package com.evriro.mycoursemodule.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VTopicTestModel(
    @Json(name = "id")
    val id: Int? = null,
) : Parcelable
