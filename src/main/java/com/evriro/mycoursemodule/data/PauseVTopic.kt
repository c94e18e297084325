/*
 * Pairs a pause state with the id of the topic it belongs to, as read from JSON.
 */
package com.evriro.mycoursemodule.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PauseVTopic(
    @param:Json(name = "data")
    val pauseData: PauseData? = null,
    @Json(name = "vtopic_id")
    val topicId: Int? = null,
) : Parcelable
