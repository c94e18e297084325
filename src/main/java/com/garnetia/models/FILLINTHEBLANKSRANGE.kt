/*
 * Has the same JSON shape as FILLINTHEBLANKS; @SerializedName keeps the JSON keys fixed even if
 * the Kotlin properties are renamed.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FILLINTHEBLANKSRANGE(

    @SerializedName("caption") var caption: String,
    @SerializedName("key") var key: String,
    @SerializedName("value") var value: Int

):Serializable
