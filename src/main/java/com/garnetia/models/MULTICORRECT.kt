/*
 * Maps a JSON object with caption, key and integer value onto a Java-serializable record.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MULTICORRECT(
    @field:SerializedName("caption")
    var caption: String,
    @field:SerializedName("key")
    var key: String,
    @field:SerializedName("value")
    var value: Int
):Serializable
