/*
 * Holds a course purchase record with the same JSON keys and property types as UserVcourse,
 * decoded by Moshi.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Dates stay unparsed strings.
 */
@JsonClass(generateAdapter = true)
data class UserVcourseX(
    @Json(name = "current_date")
    val currentDate: String?,
    @Json(name = "expiry_date")
    val expiryDate: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "purchased_at")
    val purchasedAt: String?,
    @Json(name = "vcourse_id")
    val vcourseId: Int?
)
