/*
 * One answer option, linked to its question by questionId, carrying text and image plus Hindi
 * variants, mapped by Gson from snake_case keys.
 */
package com.garnetia.models.mock_test

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * With no defaults, a key missing from the JSON leaves its String field null despite the non-null
 * type.
 */
data class Option(
    @field:Expose
    @field:SerializedName("id")
    var id: Int,
    @field:Expose
    @field:SerializedName("question_id")
    var questionId: Int,
    @field:Expose
    @field:SerializedName("text")
    var text: String,
    @field:Expose
    @field:SerializedName("hindi_text")
    var hindiText: String,
    @field:Expose
    @field:SerializedName("image")
    var image: String,
    @field:Expose
    @field:SerializedName("hindi_image")
    var hindiImage: String
) : Serializable
