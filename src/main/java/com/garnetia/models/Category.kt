/*
 * Gson-mapped category whose snake_case JSON keys are bound through SerializedName, so Kotlin
 * names can differ.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Category(
    @SerializedName("hindi_name")
    var hindiName: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("parent_id")
    var parentId: Int
) : Serializable
