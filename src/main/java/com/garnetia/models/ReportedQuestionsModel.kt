/*
 * Holds one reported quiz question, with its paper, quiz, direction, question and explanation text
 * in English and Hindi plus the report's time and type, as a Room row that can also be
 * Java-serialized.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class ReportedQuestionsModel(
    @PrimaryKey
    var id: Int,
    var paperName: String,
    var paperNameHindi: String,
    var packageName: String,
    var sectionName: String,
    var categoryName: String,
    var quizName: String,
    var quizNameHindi: String,
    var isGeneral: Boolean,
    var questionId: Int,
    var directionId: Int,
    var directionText: String,
    var directionTextHindi: String,
    var directionImage: String,
    var directionImageHindi: String,
    var question: String,
    var questionHindi: String,
    var questionImage: String,
    var questionImageHindi: String,
    var explanation: String,
    var explanationHindi: String,
    var explanationLink: String,
    var arrayListOption: String,
    var reportedAt : String,
    var reportType : String,
    var reportTypeDescription : String
) : Serializable
