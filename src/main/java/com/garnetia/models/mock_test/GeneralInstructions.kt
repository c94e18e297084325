/*
 * Active flag and current step of the general instructions, kept inside a paused test snapshot.
 */
package com.garnetia.models.mock_test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GeneralInstructions(
    @SerializedName("isActive")
    var isActive: Boolean,
    @SerializedName("step")
    var step: Int
) : Serializable
