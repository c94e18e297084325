/*
 * Unwraps a response's chapter key into a ChapterModel, which defaults to null when the key is
 * absent.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterDetailsContainer(
    @Json(name = "chapter")
    val chapter: ChapterModel? = null
)
