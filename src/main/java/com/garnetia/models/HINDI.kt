/*
 * Gson maps the JSON fields caption, key and value onto this serializable data class.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HINDI(
    @SerializedName("caption") var caption: String,
    @SerializedName("key") var key: String,
    @SerializedName("value") var value: Int
) : Serializable
