/*
 * Holds one mock-test question as a Room table row, with Hindi and non-Hindi text and image
 * fields, the user's answer state and per-question statistics, and is Serializable so an instance
 * can be written whole into a Java serialization stream.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room keys rows by questionId, so two questions sharing an id can't both be stored.
 */
@Entity
data class MockQuestionsModel(
    @PrimaryKey var questionId: Int,
    var directionId: Int,
    var directionText: String,
    var directionTextHindi: String,
    var directionImage: String,
    var directionImageHindi: String,
    var packageId: Int,
    var sectionId: Int,
    var paperId: Int,
    var question: String,
    var questionHindi: String,
    var questionImage: String,
    var questionImageHindi: String,
    var explanation: String,
    var explanationHindi: String,
    var explanationLink: String,
    var optionsType: Int,
    var status: Boolean,
    var userSelectedOptionId: Int = 0,
    var serialNumber: Int,
    var orderOfQuestions: Int = 0,
    var lastTimeStop: Long = 0,
    var explainationImage: String,
    var explainationImageHindi: String,
    var isGivenAnswer: Boolean,
    var isAnswered: Boolean,
    var isCorrect: Boolean,
    var fillInTheBlankOption: String = "",
    var fillInTheBlankOptionHindi: String = "",
    var answer: String = "",
    var answerHindi: String = "",
    var attemptedQuestionsCount: Int = 0,
    var correctQuestionsCount: Int = 0,
    var incorrectQuestionsCount: Int = 0,
    var fastTimeTaken: Int = 0,
    var avgTimeTaken: Int = 0,
    var timeTaken: Int = 0,
    var correctMarking: String = "",
    var negativeMarking: String = ""
) : Serializable {
    /**
     * Body properties like these four are left out of the generated equals, hashCode, toString and
     * copy, so copy() resets them to false, false, 0 and 1.
     */
    var isMarkedForReview: Boolean = false
    var isVisited: Boolean = false
    var timeState: Long = 0L
    var languageSelected: Int = 1
}
