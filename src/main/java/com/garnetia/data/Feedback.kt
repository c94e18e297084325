/*
 * Moshi model of one feedback question and its answer options; no field is nullable or defaulted,
 * so a missing or null key fails parsing.
 */
package com.garnetia.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feedback(
    @Json(name = "feedback_answer")
    val feedbackAnswer: List<FeedbackAnswer>,
    @Json(name = "feedback_rating")
    val feedbackRating: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "question")
    val question: String,
    @Json(name = "status")
    val status: Boolean
)
