/*
 * Gson-read section summary; SerializedName maps the snake_case JSON keys, and the defaults give
 * values for absent keys.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

data class SectionX(
    @SerializedName("correct_marking")
    val correctMarking: String = "",
    @SerializedName("number_of_questions")
    val numberOfQuestions: Int = 0
){
    override fun toString(): String {
        return "SectionX(correctMarking=$correctMarking, numberOfQuestions=$numberOfQuestions)"
    }
}
