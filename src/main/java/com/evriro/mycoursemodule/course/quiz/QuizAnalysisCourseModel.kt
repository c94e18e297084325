/*
 * Gson shape of the quiz analysis response, holding the payload, message and status under
 * underscore-prefixed keys.
 */
package com.evriro.mycoursemodule.course.quiz

import com.google.gson.annotations.SerializedName

data class QuizAnalysisCourseModel(
    @SerializedName("_data") val data: Data1,
    @SerializedName("_message") val message: String,
    @SerializedName("_status") val status: Boolean
)
