/*
 * Room row saying whether an option of a question is selected; optionsId alone is the key, so one
 * row per option.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class SelectedOptionsModel(@PrimaryKey
var optionsId:Int,
var questionId:Int,
var isSelected:Boolean):Serializable{
    override fun toString(): String {
        return "SelectedOptionsModel(optionsId=$optionsId, questionId=$questionId, isSelected=$isSelected)"
    }
}
