/*
 * Describes one quiz as a Room table row keyed by quizId, which also supports Java serialization.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class QuizModel(
    @PrimaryKey
    var quizId: Int,
    var bookmarkId: Int,
    var bookmarkTypeId: Int,
    var quizCategoryId: Int,
    var quizCategoryName: String,
    var quizName: String,
    var quizHindiName: String,
    var quizSlug: String,
    var quizTime: String,
    var quizDescription: String,
    var quizHindiDescription: String,
    var questionCount: Int,
    var isBookmarked: Boolean,
    var isCurrentAffairs: Boolean,
    var quizState: String,
    var quizTestId: Int,
    var timeElasped: String,
    var labelId: Int
) : Serializable {
    /**
     * These three body fields are left out of the data class equals, hashCode, copy and toString,
     * but Room still stores them as columns; they start at zero or empty.
     */
    var correctAnswerCount = 0
    var pausedData = ""
    var totalTimeTaken = ""
}
