/*
 * Defines a Room entity that stores one question, with its direction, question and explanation
 * text and images in English and Hindi variants, alongside the user's answer state; being
 * Serializable lets instances be written with Java serialization.
 */
package com.garnetia.models

import androidx.room.Entity
import java.io.Serializable

/**
 * A row is keyed by questionId and source together, so the same questionId can be stored once for
 * each distinct source value.
 */
@Entity(primaryKeys = ["questionId","source"])
data class SavedQuestionModel(var questionId: Int,
                         var topicId: Int,
                         var quizId: Int,
                         var quizSlug : String,
                         var directionId : Int,
                         var directionText : String,
                         var directionTextHindi : String,
                         var directionImage : String,
                         var directionImageHindi : String,
                         var question : String,
                         var questionHindi : String,
                         var questionImage : String,
                         var questionImageHindi : String,
                         var explanation: String,
                         var explanationHindi : String,
                         var explanationLink : String,
                         var optionsType : Int,
                         var status : Boolean,
                         var userSelectedOptionId : Int = 0,
                         var isVisited : Boolean,
                         var isAnswered : Boolean,
                         var isCorrect : Boolean,
                         var quizTestId : Int,
                         var isSaved : Boolean,
                         var bunchId: Int,
                         var source: Int,
                         var categoryId : Int
):Serializable{

    /**
     * These body properties are left out of the data class's generated equals, hashCode, copy and
     * toString, although Room still maps them to columns.
     */
    var favouriteId = 0
    var isSavedQuestion = false
    var sectionId : Int = 0
    var seeAnswer = false
    var languageSelected : Int = 1
    var categoryName = ""
    var topicName = ""
    var quizName = ""
    var quizHindiName = ""
}
