/*
 * Describes one course record as it arrives in JSON, mapping each snake_case key to a Kotlin
 * property through Moshi. Every property is nullable, so a key that is absent or null in the
 * payload yields null instead of a parse error, and callers must handle null for each field.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at build time; isComplete is typed Any?, so it keeps
 * whatever JSON value arrives, for example a number decodes as a Double and true as a Boolean.
 */
@JsonClass(generateAdapter = true)
data class VcourseX(
    @Json(name = "categories")
    val categories: List<CategoryX>?,
    @Json(name = "free_demo_topic")
    val freeDemoTopic: Int?,
    @Json(name = "hindi_name")
    val hindiName: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "is_complete")
    val isComplete: Any?,
    @Json(name = "live_clases")
    val liveClases: Int?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "price")
    val price: String?,
    @Json(name = "sale_price")
    val salePrice: String?,
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "topic_count")
    val topicCount: Int?,
    @Json(name = "topic_unlock")
    val topicUnlock: Int?,
    @Json(name = "topic_unlock_type")
    val topicUnlockType: Int?,
    @Json(name = "trasaction_count")
    val trasactionCount: Int?,
    @Json(name = "user_vcourse")
    val userVcourse: List<UserVcourseX>?,
    @Json(name = "vtopics_complete_count")
    val vtopicsCompleteCount: Int?
) {
    override fun toString(): String {
        return "VcourseX(categories=$categories, freeDemoTopic=$freeDemoTopic, hindiName=$hindiName, id=$id, image=$image, isComplete=$isComplete, liveClases=$liveClases, name=$name, price=$price, salePrice=$salePrice, slug=$slug, topicCount=$topicCount, topicUnlock=$topicUnlock, topicUnlockType=$topicUnlockType, trasactionCount=$trasactionCount, userVcourse=$userVcourse, vtopicsCompleteCount=$vtopicsCompleteCount)"
    }
}
