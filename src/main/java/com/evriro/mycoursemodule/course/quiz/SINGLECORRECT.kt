/*
 * Gson model that maps a JSON object with "caption", "key" and an integer "value" into read-only
 * fields.
 */
package com.evriro.mycoursemodule.course.quiz

import com.google.gson.annotations.SerializedName

data class SINGLECORRECT(
    @SerializedName("caption")
    val caption: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: Int
)
