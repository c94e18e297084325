/*
 * Describes one section of a mock test paper: its position, marking scheme, time settings and,
 * when the payload includes them, its questions. Gson maps all of it from JSON.
 */
package com.garnetia.models.mock_test

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * correctMarking and negativeMarking are nullable, so scoring code must handle null. time is text
 * with a 00:00:00-style default, while warningTime is a Long. questions stays null when omitted,
 * and Question must be Serializable for this object to serialize.
 */
data class Section(
    @SerializedName("id")
    @Expose
    var id: Int,
    @SerializedName("name")
    @Expose
    var name: String,
    @SerializedName("description")
    @Expose
    var description: String?,
    @SerializedName("status")
    @Expose
    var status: Boolean,
    @SerializedName("slug")
    @Expose
    var slug: String,
    @SerializedName("order")
    @Expose
    var order: Int,
    @SerializedName("paper_id")
    @Expose
    var paperId: Int,
    @SerializedName("section_id")
    @Expose
    var sectionId: Int,
    @SerializedName("number_of_questions")
    @Expose
    val numberOfQuestions: Int,
    @SerializedName("correct_marking")
    @Expose
    var correctMarking: Double? = 0.0,
    @SerializedName("negative_marking")
    @Expose
    var negativeMarking: Double? = 0.0,
    @SerializedName("time")
    @Expose
    var time: String? = "00:00:00",
    @SerializedName("warning_time")
    @Expose
    var warningTime: Long,
    @SerializedName("questions")
    @Expose
    var questions: List<Question>? = null
) : Serializable
