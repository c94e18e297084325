/*
 * Room entity for a bunch, keyed by bunchId, with its category, section and topic ids.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class BunchesModel(
    @PrimaryKey
    var bunchId: Int,
    var categoryId: Int,
    var sectionId: Int,
    var sectionSLug: String,
    var categorySlug: String,
    var topicId: Int,
    var topicSlug: String,
    var bunchName: String,
    var bunchHindiName: String,
    var referenceId: Int,
    var isFree: Boolean
) : Serializable {
    /**
     * Body counters start at zero and are excluded from data-class equals and copy.
     */
    var numberOfQuestions = 0

    var attemptedQuestion = 0

    var totalCorrect = 0
}
