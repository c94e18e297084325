/*
 * Holds a JSON response whose underscore-prefixed keys Gson maps onto the data, message and status
 * fields.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LiveTestModel(
    @field:SerializedName("_data")
    var data: Data,
    @field:SerializedName("_message")
    var message: String,
    @field:SerializedName("_status")
    var status: Boolean
):Serializable
