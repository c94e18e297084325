/*
 * Serializable Gson model pairing an ENGLISH entry with a HINDI entry.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Languages(
    @SerializedName("ENGLISH") var eNGLISH: ENGLISH,
    @SerializedName("HINDI") var hINDI: HINDI
) : Serializable
