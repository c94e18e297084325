/*
 * Wraps one chosen answer as an Int read from the given_answer key.
 */
package com.garnetia.models.mock_test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MultiGivenAnswer(
    @SerializedName("given_answer")
    var givenAnswer: Int
) : Serializable
