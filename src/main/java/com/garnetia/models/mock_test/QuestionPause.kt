/*
 * Holds one question's saved answer state for a mock test, read and written as JSON by Gson and
 * storable through Java serialization.
 */
package com.garnetia.models.mock_test

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuestionPause(
    @SerializedName("fill_in_the_blank_given_answer")
    var fillInTheBlankGivenAnswer: String,
    @SerializedName("fill_in_the_blank_rang_given_answer")
    var fillInTheBlankRangGivenAnswer: String,
    @SerializedName("givenAnswer")
    var givenAnswer: Int=0,
    @SerializedName("id")
    var id: Int,
    @SerializedName("is_given_answer")
    var isGivenAnswer: Boolean = false,
    @SerializedName("isMarked")
    var isMarked: Boolean = false,
    @SerializedName("isVisited")
    var isVisited: Boolean = false,
    @SerializedName("language")
    var language: Int,
    @SerializedName("multi_given_answer")
    var multiGivenAnswer: List<MultiGivenAnswer>,
    @SerializedName("timeTaken")
    var timeTaken: Long = 0
):Serializable
