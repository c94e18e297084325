/*
 * Holds one course purchase record that a Moshi-generated adapter decodes from the snake_case JSON
 * keys.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so missing or null keys decode to null instead of failing.
 */
@JsonClass(generateAdapter = true)
data class UserVcourse(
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
