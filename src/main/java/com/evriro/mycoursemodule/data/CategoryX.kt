/*
 * Moshi's generated adapter maps the snake_case key parent_id onto parentId, and all four fields
 * accept JSON null.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryX(
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "parent_id") val parentId: Int?,
    @Json(name = "slug") val slug: String?
)
