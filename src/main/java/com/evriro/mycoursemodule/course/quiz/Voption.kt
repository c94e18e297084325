package com.evriro.mycoursemodule.course.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An option of a quiz question; isSelected is the user's choice on this device.
 */
data class Voption(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val text: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("hindi_text")
    val hindiText: String?,
    @SerializedName("hindi_image")
    val hindiImage: String?,
    @SerializedName("is_correct")
    val isCorrect: Boolean,
    var isSelected: Boolean = false
) : Serializable
