/*
 * Room table row for one answer option of a question, with bilingual text and images plus
 * selection and correctness flags, serializable for passing between components.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * With no tableName given, Room names the table after the class, and optionsId as primary key must
 * differ across rows.
 */
@Entity
data class OptionsModel(
    @PrimaryKey
    var optionsId: Int,
    var questionId: Int,
    var option: String,
    var optionHindi:String,
    var optionImage: String,
    var optionsHindiImage: String,
    var isSelected: Boolean,
    var isAnswered: Boolean,
    var isCorrect: Boolean,
    var selectedOptionid:Int,

    var isSelectedMultiAnswer:Boolean
) : Serializable
