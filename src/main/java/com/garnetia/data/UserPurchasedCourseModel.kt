/*
 * Keeps a purchased course's expiry date as the raw JSON string, or null when the key is absent.
 */
package com.garnetia.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UserPurchasedCourseModel(
    @Json(name = "expiry_date") val expiryDateOfCourse: String? = null
): Parcelable
