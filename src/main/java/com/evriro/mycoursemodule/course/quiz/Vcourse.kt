/*
 * Maps a course JSON object through Gson, binding id, slug, both names and its Category list to
 * their snake_case keys.
 */
package com.evriro.mycoursemodule.course.quiz

import com.google.gson.annotations.SerializedName
import com.evriro.mycoursemodule.data.Category

data class Vcourse(
    @SerializedName("categories")
    val categories: List<Category>,
    @SerializedName("hindi_name")
    val hindiName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String
)
