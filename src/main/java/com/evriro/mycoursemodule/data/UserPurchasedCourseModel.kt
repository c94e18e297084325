/*
 * A purchased course's raw expiry date string, decoded from JSON by Moshi and parceled; null when
 * absent.
 */
package com.evriro.mycoursemodule.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UserPurchasedCourseModel(
    @Json(name = "expiry_date") val expiryDateOfCourse: String? = null,
) : Parcelable
