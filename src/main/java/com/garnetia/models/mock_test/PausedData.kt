/*
 * Holds one JSON record that Gson maps through the SerializedName keys, with a nested DataPause
 * payload, and is Serializable for Java object serialization.
 */
package com.garnetia.models.mock_test

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All six fields are required constructor arguments, and the timestamps stay raw strings because
 * nothing here parses them.
 */
data class PausedData (
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("data")
    var data: DataPause,
    @SerializedName("id")
    var id: Int,
    @SerializedName("package_id")
    var packageId: Int,
    @SerializedName("paper_id")
    var paperId: Int,
    @SerializedName("updated_at")
    var updatedAt: String
) : Serializable
