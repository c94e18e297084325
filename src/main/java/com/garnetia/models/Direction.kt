/*
 * Carries one record from JSON through Gson, pairing default and Hindi versions of name, text and
 * image with id, status and audit fields.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * For deletedAt, declared Any, Gson picks the runtime type from the JSON value, such as a string,
 * number or map.
 */
data class Direction(
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("created_by")
    var createdBy: Int,
    @SerializedName("deleted_at")
    var deletedAt: Any,
    @SerializedName("hindi_image")
    var hindiImage: String,
    @SerializedName("hindi_name")
    var hindiName: String,
    @SerializedName("hindi_text")
    var hindiText: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("image")
    var image: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("text")
    var text: String,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("updated_by")
    var updatedBy: Int
) : Serializable
