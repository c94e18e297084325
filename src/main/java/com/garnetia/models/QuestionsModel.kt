/*
 * Represents one quiz question as a Room entity that can also be serialized, carrying English and
 * Hindi text and images plus the user's answer flags. Properties declared in the class body are
 * outside the constructor, so the generated equals, hashCode, toString and copy ignore them, and
 * languageSelected is set from the stored language preference when each instance is created.
 */
package com.garnetia.models

import androidx.room.Entity
import com.garnetia.utils.SharePref
import java.io.Serializable

/**
 * Rows are keyed by the pair of questionId and source, so one questionId can be stored once for
 * each source value.
 */
@Entity(primaryKeys = ["questionId", "source"])
data class QuestionsModel(
    var questionId: Int,
    var topicId: Int,
    var quizId: Int,
    var quizSlug: String,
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
    var optionsType: Int,
    var status: Boolean,
    var userSelectedOptionId: Int = 0,
    var isVisited: Boolean,
    var isAnswered: Boolean,
    var isCorrect: Boolean,
    var quizTestId: Int,
    var isSaved: Boolean,
    var bunchId: Int,
    var source: Int,
    var categoryId: Int,
    var explanationImg: String,
    var explanationImgHindi: String

) : Serializable {

    var favouriteId: Int = 0

    var sectionId: Int = 0

    var seeAnswer = false

    // 1 when the app language is English, 0 otherwise
    var languageSelected: Int = if(SharePref.getSharePreferenceStringValue("selected_language") == "en") 1 else 0

    /**
     * These name fields start as empty strings until code assigns them after construction.
     */
    var categoryName = ""

    var topicName = ""

    var quizName = ""

    var quizHindiName = ""

}
