/*
 * Maps one question read from JSON through Gson. Expose sits on every field, so a Gson set to need
 * Expose still reads and writes all of them. Marks stay as strings, and options may be null.
 */
package com.garnetia.models.mock_test

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson builds this class without running its constructor, because no no-arg constructor exists. So
 * the empty-string and null defaults apply only when Kotlin code calls the constructor directly.
 */
data class Question (
    @Expose
    @SerializedName("id")
    var id: Int,
    @Expose
    @SerializedName("topic_id")
    var topicId: Int,
    @Expose
    @SerializedName("direction_id")
    var directionId: Int,
    @Expose
    @SerializedName("text")
    var text: String,
    @Expose
    @SerializedName("image")
    var image: String = "",
    @Expose
    @SerializedName("hindi_text")
    var hindiText: String = "",
    @Expose
    @SerializedName("hindi_image")
    var hindiImage: String = "",
    @Expose
    @SerializedName("options_type")
    var optionsType: Int,
    @Expose
    @SerializedName("direction")
    var direction: Direction,
    @Expose
    @SerializedName("correct_marking")
    var correctMarking: String ="",
    @Expose
    @SerializedName("negative_marking")
    var negativeMarking: String ="",
    @Expose
    @SerializedName("options")
    var options: List<Option>? = null
) : Serializable
