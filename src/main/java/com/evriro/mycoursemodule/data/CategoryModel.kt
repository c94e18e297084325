/*
 * Holds a name and a Hindi name (JSON key hindi_name), both nullable; Moshi parses it and it is
 * Parcelable.
 */
package com.evriro.mycoursemodule.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CategoryModel(
    @Json(name = "hindi_name")
    val hindiName: String? = null,
    @Json(name = "name")
    val name: String? = null
) : Parcelable
