/*
 * Moshi model mapping a category's id, name, parent_id and slug JSON keys; all four are nullable.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(

    @Json(name = "id")
    val id: Int?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "parent_id")
    val parentId: Int?,

    @Json(name = "slug")
    val slug: String?
)
