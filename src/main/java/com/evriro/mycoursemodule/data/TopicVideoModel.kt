/*
 * One topic video, decoded from JSON by Moshi and parceled between Android components; absent keys
 * decode to null.
 */
package com.evriro.mycoursemodule.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Only videoAudioPath is var, so it alone can be reassigned after decoding.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TopicVideoModel(
    @Json(name = "id") val videoId: Int? = null,
    @Json(name = "vtopic_id") val topicId: Int? = null,
    @Json(name = "video_path") val videoPath: String? = null,
    @Json(name = "thumbnail") val videoThumbnail: String? = null,
    @Json(name = "video_type") val videoType: Int? = null,
    @Json(name = "video_mpd_file_name") val videoMpdFileName: String? = null,
    @Json(name = "audio_path") var videoAudioPath: String? = null

) : Parcelable
