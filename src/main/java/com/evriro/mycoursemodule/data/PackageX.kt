/*
 * Holds one package record read from JSON by Moshi, with each property bound to its snake_case key
 * through @Json.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter throws when any non-null key is missing or null; only image may be
 * absent or null.
 */
@JsonClass(generateAdapter = true)
data class PackageX(
    @Json(name = "category_id")
    val categoryId: Int,
    @Json(name = "free_count")
    val freeCount: Int,
    @Json(name = "hindi_name")
    val hindiName: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "image")
    val image: String?,
    @Json(name = "main_category_id")
    val mainCategoryId: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "papers_count")
    val papersCount: Int,
    @Json(name = "slug")
    val slug: String,
    @Json(name = "trasaction_count")
    val trasactionCount: Int
)
