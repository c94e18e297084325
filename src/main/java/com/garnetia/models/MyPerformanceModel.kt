/*
 * Gson response envelope holding a status flag, a message, a DataX payload and MyPerformance
 * figures.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

/**
 * Defaults make absent keys yield empty objects or false, not nulls.
 */
data class MyPerformanceModel(
    @SerializedName("_data")
    val `data`: DataX = DataX(),
    @SerializedName("_message")
    val message: String = "",
    @SerializedName("myPerformance")
    val myPerformance: MyPerformance = MyPerformance(),
    @SerializedName("_status")
    val status: Boolean = false
)
