/*
 * Carries a user's unread notification counts for each content type, plus whether a password is
 * set. Moshi decodes it from snake_case JSON, and it can be passed between components as a
 * Parcelable. Every field defaults to 0 or false, so a key missing from the JSON takes that
 * default.
 */
package com.garnetia.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "current_affairs_notification") val currentAffairsNotification: Int = 0,
    @Json(name = "id") val id: Int = 0,
    @Json(name = "jobs_notification") val jobsNotification: Int = 0,
    @Json(name = "live_test_notification") val liveTestNotification: Int = 0,
    @Json(name = "package_notification") val packageNotification: Int = 0,
    @Json(name = "password_is_set") val passwordIsSet: Boolean = false,
    @Json(name = "practice_notification") val practiceNotification: Int = 0,
    @Json(name = "quizzes_notification") val quizzesNotification: Int = 0,
    @Json(name = "total_notification") val totalNotification: Int = 0,
    @Json(name = "vcourse_notification") val vcourseNotification: Int = 0,
    @Json(name = "videos_notification") val videosNotification: Int = 0
): Parcelable
