/*
 * A purchased package's id and raw expiry and purchase date strings, decoded from JSON by Moshi
 * and parceled between Android components.
 */
package com.evriro.mycoursemodule.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UserPackage(
    @Json(name = "expiry_date") val expiry_date: String? = null,
    @Json(name = "purchased_at") val purchased_at: String? = null,
    @Json(name = "id") val id: Int? = null
) : Parcelable
