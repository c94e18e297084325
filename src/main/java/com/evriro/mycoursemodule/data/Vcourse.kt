/*
 * Holds one course record that Moshi parses from JSON, plus three fields named in camelCase, two
 * of which stay mutable after parsing.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this adapter at compile time, and a missing key takes the constructor
 * default, but hindiName, name and slug have no default, so parsing fails if they are absent or
 * null.
 */
@JsonClass(
    generateAdapter = true)
data class Vcourse(
    @Json(name = "categories")
    val categories: List<Category>? = null,
    @Json(name = "free_demo_topic")
    val freeDemoTopic: Int = 0,
    @Json(name = "hindi_name")
    val hindiName: String,
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "image")
    val image: String? = "",
    @Json(name = "is_complete")
    val isComplete: Any? = false,
    @Json(name = "live_clases")
    val liveClases: Int = 0,
    @Json(name = "name")
    val name: String,
    @Json(name = "price")
    val price: String = "0",
    @Json(name = "sale_price")
    val salePrice: String = "0",
    @Json(name = "slug")
    val slug: String,
    @Json(name = "topic_count")
    val topicCount: Int = 0,
    @Json(name = "topic_unlock")
    val topicUnlock: Int = 0,
    @Json(name = "topic_unlock_type")
    val topicUnlockType: Int = 0,
    @Json(name = "trasaction_count")
    val trasactionCount: Int = 0,
    @Json(name = "user_vcourse")
    val userVcourse: List<UserVcourse>? = null,
    @Json(name = "vtopics_complete_count")
    val vtopicsCompleteCount: Int = 0,

    var isPackage: Boolean = false,
    var mainCatId: Int = 0,
    val category: CategoryX? = null

)
