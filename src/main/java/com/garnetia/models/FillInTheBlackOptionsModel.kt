/*
 * Room entity holding one answer string for each question.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity
data class FillInTheBlackOptionsModel(@PrimaryKey var questionId: Int,
                                      var answer:String):Serializable
