/*
 * Gson fills a caption, a key and an integer value from the matching JSON keys.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ENGLISH(
    @SerializedName("caption")
    var caption: String,
    @SerializedName("key")
    var key: String,
    @SerializedName("value")
    var value: Int
) : Serializable
