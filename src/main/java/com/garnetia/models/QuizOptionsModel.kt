/*
 * Room entity for one answer option of a question, holding text, Hindi and image variants plus
 * selection and correctness flags.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Rows are keyed by optionsId alone.
 */
@Entity
data class QuizOptionsModel(
    @PrimaryKey
    var optionsId: Int,
    var questionId: Int,
    var option: String,
    var optionHindi: String,
    var optionImage: String,
    var optionsHindiImage: String,
    var isSelected: Boolean,
    var isAnswered: Boolean,
    var isCorrect: Boolean,
    var selectedOptionid: Int,
    var source: Int
) : Serializable
