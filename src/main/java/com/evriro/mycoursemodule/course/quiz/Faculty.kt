package com.evriro.mycoursemodule.course.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The faculty member who teaches a quiz topic.
 */
data class Faculty(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?
) : Serializable
