/*
 * Holds a category's name and parent id as parsed by Moshi, and is Parcelable so it can be passed
 * between Android components.
 */
package com.garnetia.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CategoriesData
    (
    @Json(name = "name")
    val catName: String? = null,
    @Json(name = "parent_id")
    val parentId: Int? = null
) : Parcelable
