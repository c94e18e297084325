/*
 * Maps one mock test attempt's result from JSON via Gson: answer counts, marks, score, percentage
 * and accuracy (as strings), time taken, status flags, and the nested paper and per-section data.
 * Serializable lets the object travel through Java serialization, which at runtime also needs
 * PaperViewSolution and each Section to be serializable.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * No property has a default, so Gson builds this without calling the constructor, and a missing or
 * null JSON key leaves a null in a non-null field; deletedAt and rating, typed Any, keep whatever
 * Gson parses.
 */
data class MockTestViewSolution(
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
    @SerializedName("date_time")
    var dateTime: String,
    @SerializedName("deleted_at")
    var deletedAt: Any,
    @SerializedName("id")
    var id: Int,
    @SerializedName("incorrect_answers")
    var incorrectAnswers: Int,
    @SerializedName("marks")
    var marks: String,
    @SerializedName("mock_test_status")
    var mockTestStatus: Int,
    @SerializedName("package_id")
    var packageId: Int,
    @SerializedName("paper")
    var paper: PaperViewSolution,
    @SerializedName("paper_id")
    var paperId: Int,
    @SerializedName("percentage")
    var percentage: String,
    @SerializedName("questions")
    var questions: Int,
    @SerializedName("rank_status")
    var rankStatus: Int,
    @SerializedName("rating")
    var rating: Any,
    @SerializedName("score")
    var score: String,
    @SerializedName("sections")
    var sections: List<Section>,
    @SerializedName("time_taken")
    var timeTaken: Int,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("updated_by")
    var updatedBy: Int,
    @SerializedName("user_id")
    var userId: Int
): Serializable
