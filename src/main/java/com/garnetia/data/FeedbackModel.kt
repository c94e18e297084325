/*
 * Wraps the JSON "feedback" array as a required, mutable list.
 */
package com.garnetia.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackModel(
    @Json(name = "feedback")
    val feedback: MutableList<Feedback>
)
