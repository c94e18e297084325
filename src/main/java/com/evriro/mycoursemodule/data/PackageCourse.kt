/*
 * Moshi model of a course inside a package, with ids, names in two languages, an image, a slug, a
 * transaction count and its nested category.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageCourse(
    @Json(name = "category_id") val categoryId: Int,
    @Json(name = "hindi_name") val hindiName: String?,
    @Json(name = "id") val id: Int,
    @Json(name = "image") val image: String?,
    @Json(name = "main_category_id") val mainCategoryId: Int,
    @Json(name = "name") val name: String,
    @Json(name = "slug") val slug: String,
    @Json(name = "trasaction_count") val trasactionCount: Int,
    @Json(name = "category") val category: CategoryX
)
