/*
 * Room entity for one topic, keyed by topicId, holding its category and section links plus four
 * progress counters kept outside the constructor.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class TopicsModel(
    @PrimaryKey var topicId: Int,
    var categoryId: Int,
    var categorySLug: String,
    var sectionId: Int,
    var sectionSLug: String,
    var topicName: String,
    var topicHindiName: String,
    var topicSlug: String
) :Serializable {
    /**
     * Body properties start at zero and are left out of the data-class equals, copy and toString.
     */
    var numberOfQuestions = 0
    var attemptedQuestion = 0
    var totalCorrect = 0
    var questionSet=0
}
