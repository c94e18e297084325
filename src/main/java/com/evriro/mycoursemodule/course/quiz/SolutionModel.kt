/*
 * Gson response wrapper that maps the "_data", "_message" and "_status" keys to data, message and
 * status.
 */
package com.evriro.mycoursemodule.course.quiz

import com.google.gson.annotations.SerializedName

data class SolutionModel(
    @SerializedName("_data")
    val `data`: Data2,
    @SerializedName("_message")
    val message: String,
    @SerializedName("_status")
    val status: Boolean
)
