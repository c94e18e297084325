/*
 * Parcelable slider entry parsed by Moshi; every field is nullable with a null default, so absent
 * keys leave nulls. The JSON key "for", a Kotlin keyword, maps to imageRedirectionFlagId.
 */
package com.garnetia.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ImageSliderModel(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "image")
    val imageUrl: String? = null,
    @Json(name = "title")
    val imageTitle: String? = null,
    @Json(name = "hindi_title")
    val imageHindiTitle: String? = null,
    @Json(name = "for")
    val imageRedirectionFlagId: String? = null
) : Parcelable
