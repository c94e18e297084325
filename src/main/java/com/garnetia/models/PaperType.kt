/*
 * Describes one paper type read through Gson field names; because every property has a default, a
 * missing JSON key leaves zero or an empty string.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

data class PaperType(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("slug") val slug: String = ""
)
