/*
 * One topic PDF, decoded from JSON by Moshi and parceled between Android components.
 */
package com.evriro.mycoursemodule.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Fields default to null, so missing JSON keys still decode.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TopicPdfModel(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "vtopic_id") val topicId: Int? = null,
    @Json(name = "assignment_path") val topicPdfPath: String? = null
) : Parcelable
