/*
 * Gson shape of a quiz question response, using the same underscore-prefixed data, message and
 * status keys as the analysis model.
 */
package com.evriro.mycoursemodule.course.quiz

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class QuizQnAModel(
    @SerializedName("_data") val data: Data,
    @SerializedName("_message") val message: String,
    @SerializedName("_status") val status: Boolean
) : Serializable
