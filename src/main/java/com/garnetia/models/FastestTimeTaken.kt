/*
 * Gson-mapped pair linking a question id to an integer time taken.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FastestTimeTaken(
        @SerializedName("question_id") var questionId: Int,
        @SerializedName("time_taken") var timeTaken: Int
):Serializable
