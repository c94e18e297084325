/*
 * Room entity for one submitted quiz attempt, holding its counts, time taken, rank values, a
 * message and the questions stored as a string.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key is quizTestId, so quizId can repeat across rows.
 */
@Entity
data class QuizSubmitModel(
    @PrimaryKey
    var quizTestId: Int,
    var quizId: Int,
    var questions: Int,
    var attemptedQuestions: Int,
    var correctAnswers: Int,
    var incorrectAnswers: Int,
    var timeTaken: Long,
    var dateTime: String,
    var rank: Int,
    var ranks: Int,
    var successMessage: String,
    var questionJson: String
)
