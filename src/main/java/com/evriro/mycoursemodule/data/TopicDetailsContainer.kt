package com.evriro.mycoursemodule.data

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fills topic from the JSON key "topic", leaving it null when missing.
 */
@JsonClass(generateAdapter = true)
data class TopicDetailsContainer(
    val topic: TopicModel? = null
)
