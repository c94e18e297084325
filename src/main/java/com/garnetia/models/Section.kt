/*
 * Holds one mock-test section as Gson reads it from JSON, with @SerializedName mapping each
 * snake_case key to a field. It carries the section's questions and the results of an attempt:
 * counts of answers plus accuracy, marks and score.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Marks, score and accuracy arrive as strings, and deletedAt is typed Any so Gson takes whatever
 * JSON type that key holds. Gson does not enforce Kotlin's non-null types, so a missing key can
 * still leave a field null.
 */
data class Section(
    @SerializedName("accuracy")
    var accuracy: String,
    @SerializedName("attempted_questions")
    var attemptedQuestions: Int,
    @SerializedName("correct_answers")
    var correctAnswers: Int,
    @SerializedName("correct_answers_marks")
    var correctAnswersMarks: String,
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("created_by")
    var createdBy: Int,
    @SerializedName("deleted_at")
    var deletedAt: Any,
    @SerializedName("description")
    var description: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("incorrect_answers")
    var incorrectAnswers: Int,
    @SerializedName("marks")
    var marks: String,
    @SerializedName("mock_test_id")
    var mockTestId: Int,
    @SerializedName("mock_test_questions")
    var mockTestQuestions: List<MockTestQuestion>,
    @SerializedName("name")
    var name: String,
    @SerializedName("order")
    var order: Int,
    @SerializedName("score")
    var score: String,
    @SerializedName("section_id")
    var sectionId: Int,
    @SerializedName("slug")
    var slug: String,
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("time")
    var time: String,
    @SerializedName("time_taken")
    var timeTaken: Int,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("updated_by")
    var updatedBy: Int
):Serializable{
}
