/*
 * Wraps the JSON "quizzes" array as quizList, null when the key is absent.
 */
package com.garnetia.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizListContainer(
    @Json(name = "quizzes")
    val quizList: List<QuizModel>? = null
)
