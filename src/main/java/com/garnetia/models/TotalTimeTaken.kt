/*
 * Gson-mapped pair recording the time taken for one question, keyed by question_id.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TotalTimeTaken(
    @SerializedName("question_id")
    var questionId: Int,
    @SerializedName("time_taken")
    var timeTaken: Int
):Serializable
