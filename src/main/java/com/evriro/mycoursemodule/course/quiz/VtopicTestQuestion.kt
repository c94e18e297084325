/*
 * Holds one question of a topic test as Gson reads it from JSON, with each property bound to the
 * key in its @SerializedName annotation. The question's answer options arrive as a nested list of
 * VtopicVquestionVoption, and its direction arrives as a Vdirection1 object alongside a plain
 * vdirectionId.
 */
package com.evriro.mycoursemodule.course.quiz

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? take whatever Gson builds for the JSON value, such as a String, a Double
 * or a map, so readers must check the type before casting. This class has no no-argument
 * constructor, so Gson fills it without running Kotlin's null checks, and a missing id, status or
 * option list comes through as 0, false or null.
 */
data class VtopicTestQuestion(
    @SerializedName("created_at")
    val createdAt: Any?,
    @SerializedName("created_by")
    val createdBy: Any?,
    @SerializedName("deleted_at")
    val deletedAt: Any?,
    @SerializedName("explanation")
    val explanation: Any?,
    @SerializedName("explanation_image")
    val explanationImage: Any?,
    @SerializedName("explanation_link")
    val explanationLink: Any?,
    @SerializedName("favorite_vquestion")
    val favoriteVquestion: Any?,
    @SerializedName("given_answer")
    val givenAnswer: Int?,
    @SerializedName("hindi_explanation")
    val hindiExplanation: Any?,
    @SerializedName("hindi_explanation_image")
    val hindiExplanationImage: Any?,
    @SerializedName("hindi_explanation_link")
    val hindiExplanationLink: Any?,
    @SerializedName("hindi_image")
    val hindiImage: String?,
    @SerializedName("hindi_text")
    val hindiText: Any?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String?,
    @SerializedName("is_correct")
    val isCorrect: Boolean?,
    @SerializedName("options_type")
    val optionsType: Int,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("text")
    val text: Any?,
    @SerializedName("updated_at")
    val updatedAt: Any?,
    @SerializedName("updated_by")
    val updatedBy: Any?,
    @SerializedName("vdirection")
    val vdirection: Vdirection1?,
    @SerializedName("vdirection_id")
    val vdirectionId: Int?,
    @SerializedName("vquestion_id")
    val vquestionId: Int,
    @SerializedName("vtopic_test_id")
    val vtopicTestId: Int,
    @SerializedName("vtopic_vquestion_voptions")
    val vtopicVquestionVoptions: List<VtopicVquestionVoption>
)
