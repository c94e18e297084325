package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter reads the JSON key "chapter" into chapters, which stays null when that
 * key is absent.
 */
@JsonClass(generateAdapter = true)
data class ScheduleChaptersContainer(
    @Json(name = "chapter") val chapters: List<ChapterModel>? = null
)
