/*
 * Maps a category JSON object for Gson, turning snake_case keys into camelCase properties through
 * SerializedName. Every parameter has a default, so Kotlin emits a no-argument constructor, and
 * keys missing from the JSON keep these defaults.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

data class CategoryX(
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("created_by")
    val createdBy: Int = 0,
    @SerializedName("deleted_at")
    val deletedAt: Any? = Any(),
    @SerializedName("description")
    val description: String = "",
    @SerializedName("hindi_description")
    val hindiDescription: String = "",
    @SerializedName("hindi_name")
    val hindiName: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("order")
    val order: Int = 0,
    @SerializedName("order_name")
    val orderName: Any? = Any(),
    @SerializedName("parent_id")
    val parentId: Int = 0,
    @SerializedName("slug")
    val slug: String = "",
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("updated_by")
    val updatedBy: Int = 0
)
