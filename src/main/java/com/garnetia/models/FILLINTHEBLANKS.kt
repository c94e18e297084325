/*
 * Gson maps the JSON fields caption, key and value onto this Serializable holder, with value read
 * as an integer.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FILLINTHEBLANKS(

    @SerializedName("caption") var caption: String,
    @SerializedName("key") var key: String,
    @SerializedName("value") var value: Int

):Serializable
