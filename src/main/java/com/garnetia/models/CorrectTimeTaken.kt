/*
 * Links a question id to its time taken; Serializable lets it pass through Java serialization.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CorrectTimeTaken(
    @SerializedName("question_id")
    var questionId: Int,
    @SerializedName("time_taken")
    var timeTaken: Int,
):Serializable
