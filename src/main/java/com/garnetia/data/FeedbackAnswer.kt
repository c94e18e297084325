/*
 * Answer option for a feedback question; the mutable isSelected defaults to false when absent from
 * JSON and counts in data-class equality.
 */
package com.garnetia.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackAnswer(
    @Json(name = "answer")
    val answer: String,
    @Json(name = "feedback_question_id")
    val feedbackQuestionId: Int,
    @Json(name = "id")
    val id: Int,
    @Json(name = "status")
    val status: Boolean,
    var isSelected: Boolean = false
)
