/*
 * Gson reads a JSON reply's _data, _message and _status keys into data, message and status through
 * @SerializedName.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ViewSolutionModel(
    @SerializedName("_data")
    var data: DataViewSolution,
    @SerializedName("_message")
    var message: String,
    @SerializedName("_status")
    var status: Boolean
):Serializable
