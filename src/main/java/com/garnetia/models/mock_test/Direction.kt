/*
 * Holds a question direction's text and image, each with a Hindi variant, which Gson maps from
 * snake_case JSON keys.
 */
package com.garnetia.models.mock_test

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field has a default, so the fields of keys missing from the JSON keep those defaults.
 */
data class Direction(
    @field:Expose
    @field:SerializedName("id")
    var id: Int = 0,
    @field:Expose
    @field:SerializedName("text")
    var text: String = "",
    @field:Expose
    @field:SerializedName("hindi_text")
    var hindiText: String = "",
    @field:Expose
    @field:SerializedName("image")
    var image: String = "",
    @field:Expose
    @field:SerializedName("hindi_image")
    var hindiImage: String = "",

) : Serializable
