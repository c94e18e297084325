/*
 * Gson-mapped user profile whose properties are all nullable and defaulted, so Kotlin also
 * generates a no-argument constructor.
 */
package com.garnetia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class User(
    @field:SerializedName("id") @field:Expose var id: Int? = null,
    @field:SerializedName("name") @field:Expose val name: String? = "Unknown",
    @field:SerializedName("image") @field:Expose val image: String? = null,
    @field:SerializedName("social_image_url") @field:Expose val socialImageUrl: String? = null,
    @field:SerializedName("social_id") @field:Expose val socialId: String? = null,
    @field:SerializedName("password_is_set") @field:Expose val passwordIsSet: Boolean? = null
) : Serializable
