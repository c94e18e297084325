/*
 * Stores a saved question as a Room table row keyed by favoriteId, with ids linking it to its
 * quiz, topic, paper and bunch.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class SavedQuestionsModel(
    @PrimaryKey
    var favoriteId:Int,
    var questionId:Int,
    var quizTestId:Int,
    var quizId:Int,
    var quizSlug:String,
    var topicId:Int,
    var practicePaperId:Int,
    var bunchId:Int):Serializable
