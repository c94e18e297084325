/*
 * Holds one answer option of a question as Gson parses it, pointing back to its question through
 * vquestionId and marked right or wrong by isCorrect.
 */
package com.evriro.mycoursemodule.course.quiz

import com.google.gson.annotations.SerializedName

/**
 * Because text and hindiText are Any?, their runtime type follows the JSON value, and the non-null
 * fields get no null check at parse time.
 */
data class VtopicVquestionVoption(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("created_by")
    val createdBy: Int,
    @SerializedName("deleted_at")
    val deletedAt: Any?,
    @SerializedName("hindi_image")
    val hindiImage: String?,
    @SerializedName("hindi_text")
    val hindiText: Any?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String?,
    @SerializedName("is_correct")
    val isCorrect: Boolean,
    @SerializedName("text")
    val text: Any?,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("updated_by")
    val updatedBy: Int,
    @SerializedName("vquestion_id")
    val vquestionId: Int
)
