/*
 * Holds one mock-test question as returned by a JSON service, together with the taker's state for
 * it and its aggregate answer statistics. Gson fills each property from the snake_case key named
 * in its annotation. Every property is a var, so answer, mark and visit flags can be updated in
 * place after parsing, and the object can travel through Java serialization.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Text, image, explanation and link fields come in parallel plain and Hindi pairs, and the
 * language integer sits alongside them. The five option id slots default to zero, and optionsType
 * sits next to them. Properties typed Any accept whatever JSON value Gson produces for that key.
 * Java serialization of an instance also writes the nested Direction, FastestTimeTaken, option and
 * time-taken objects, so those types must be Serializable as well. Because serialNumber has no
 * annotation, Gson reads it from a key literally named serialNumber.
 */
data class MockTestQuestion(
    @SerializedName("attempted_questions_count")
    var attemptedQuestionsCount: Int,
    @SerializedName("correct_marking")
    var correctMarking: String,
    @SerializedName("correct_questions_count")
    var correctQuestionsCount: Int,
    @SerializedName("correct_time_taken")
    var correctTimeTaken: List<CorrectTimeTaken>,
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("created_by")
    var createdBy: Int,
    @SerializedName("deleted_at")
    var deletedAt: Any,
    @SerializedName("direction")
    var direction: Direction,
    @SerializedName("direction_id")
    var directionId: Int,
    @SerializedName("explanation")
    var explanation: String="",
    @SerializedName("explanation_image")
    var explanationImage: String="",
    @SerializedName("explanation_link")
    var explanationLink: String="",
    @SerializedName("fastest_time_taken")
    var fastestTimeTaken: FastestTimeTaken,
    @SerializedName("favorite_question")
    var favoriteQuestion: Any,
    @SerializedName("fill_in_the_blank_option")
    var fillInTheBlankOption: String="",
    @SerializedName("fill_in_the_blank_option_hindi")
    var fillInTheBlankOptionHindi: String="",
    @SerializedName("hindi_explanation")
    var hindiExplanation: String="",
    @SerializedName("hindi_explanation_image")
    var hindiExplanationImage: String="",
    @SerializedName("hindi_explanation_link")
    var hindiExplanationLink: String="",
    @SerializedName("hindi_image")
    var hindiImage: String="",
    @SerializedName("hindi_text")
    var hindiText: String="",
    @SerializedName("id")
    var id: Int,
    @SerializedName("image")
    var image: String="",
    @SerializedName("incorrect_questions_count")
    var incorrectQuestionsCount: Int,
    @SerializedName("is_answered")
    var isAnswered: Boolean,
    @SerializedName("is_correct")
    var isCorrect: Boolean,
    @SerializedName("is_marked")
    var isMarked: Boolean,
    @SerializedName("is_visited")
    var isVisited: Boolean,
    @SerializedName("language")
    var language: Int,
    @SerializedName("marks_obtained")
    var marksObtained: String,
    @SerializedName("mock_test_id")
    var mockTestId: Int,
    @SerializedName("mock_test_question_options")
    var mockTestQuestionOptions: ArrayList<MockTestQuestionOption>,
    @SerializedName("negative_marking")
    var negativeMarking: String,
    @SerializedName("option_id")
    var optionId: Int=0,
    @SerializedName("option_id2")
    var optionId2: Int=0,
    @SerializedName("option_id3")
    var optionId3: Int=0,
    @SerializedName("option_id4")
    var optionId4: Int=0,
    @SerializedName("option_id5")
    var optionId5: Int=0,
    @SerializedName("options_type")
    var optionsType: Int,
    @SerializedName("question_id")
    var questionId: Int,
    @SerializedName("section_id")
    var sectionId: Int,
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("text")
    var text: String,
    @SerializedName("time_taken")
    var timeTaken: Int,
    @SerializedName("topic_id")
    var topicId: Any,
    @SerializedName("total_time_taken")
    var totalTimeTaken: List<TotalTimeTaken>,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("updated_by")
    var updatedBy: Int,
    var serialNumber: Int=0,
    ): Serializable
