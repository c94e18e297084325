/*
 * Holds one quiz question as parsed from JSON by Gson, with English and Hindi text, images and
 * explanations, its options, and fields that change as the user answers.
 */
package com.evriro.mycoursemodule.course.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson does not call this constructor, so the defaults for explanation images, the selected option
 * and correctness apply only when Kotlin code builds an instance. isVisited has no SerializedName,
 * so Gson matches it by its field name. The var fields hold per-user state. Java serialization of
 * an instance fails unless Vdirection and Voption are Serializable too.
 */
data class Vquestion(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("created_by")
    val createdBy: Int,
    @SerializedName("deleted_at")
    val deletedAt: Any?,
    @SerializedName("explanation")
    val explanation: String,
    @SerializedName("explanation_image")
    val explanationImage: String = "",
    @SerializedName("explanation_link")
    val explanationLink: Any?,
    @SerializedName("hindi_explanation")
    val hindiExplanation: String,
    @SerializedName("hindi_explanation_image")
    val hindiExplanationImage: String = "",
    @SerializedName("hindi_explanation_link")
    val hindiExplanationLink: Any?,
    @SerializedName("hindi_image")
    val hindiImage: String?,
    @SerializedName("hindi_text")
    val hindiText: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("image")
    val image: String?,
    @SerializedName("options_type")
    val optionsType: Int,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("text")
    val text: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("updated_by")
    val updatedBy: Int,
    @SerializedName("vdirection")
    val vdirection: Vdirection?,

    @SerializedName("vdirection_id")
    val vdirectionId: Int?,
    @SerializedName("voptions")
    val voptions: MutableList<Voption>,
    @SerializedName("given_answer")
    var userSelectedOptionId: Int = 0,
    @SerializedName("is_correct")
    var isCorrect: Boolean = false,
    var isVisited: Boolean,
    @SerializedName("vtopic_vquestion_voptions")
    val voptions_solution: List<Voption>,

    @SerializedName("vquestion_id")
    val vquestionId: Int?
) : Serializable
