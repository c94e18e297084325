package com.garnetia.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One option of a solved mock-test question (mock_test_question_options of the solution
 * response): its texts and images in both languages, whether it is a correct answer and whether the
 * user picked it (multi-answer questions).
 */
data class MockTestQuestionOption(
    @SerializedName("id")
    var id: Int,
    @SerializedName("text")
    var text: String = "",
    @SerializedName("hindi_text")
    var hindiText: String = "",
    @SerializedName("image")
    var image: String = "",
    @SerializedName("hindi_image")
    var hindiImage: String = "",
    @SerializedName("is_correct")
    var isCorrect: Boolean,
    @SerializedName("is_selected")
    var isSelectedMultiAnswer: Boolean,
    @SerializedName("fill_in_the_blank_option")
    var fillInTheBlankOption: String = "",
    var selected: Boolean = false
) : Serializable
