/*
 * Holds a caption, key and integer value, which Gson maps from the JSON fields named in each
 * annotation.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SINGLECORRECT(
    @SerializedName("caption") var caption: String,
    @SerializedName("key") var key: String,
    @SerializedName("value") var value: Int,
) : Serializable
