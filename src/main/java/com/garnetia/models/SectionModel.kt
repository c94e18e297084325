/*
 * Room-stored section of a paper, keyed by the sectionId and paperId pair, so one sectionId may
 * recur across papers; Serializable lets it be passed whole.
 */
package com.garnetia.models

import androidx.room.Entity
import java.io.Serializable

@Entity(primaryKeys = ["sectionId", "paperId"])
data class SectionModel (
 var sectionId:Int,

var paperId:Int,

var name:String,

var description :String,

var status:Boolean,

var numberOfQuestions:Int,

var correctMarking:Double,

var negativemarking:Double,

 var time: String = "00:00:00",

var warningTime:Long,

var order:Int): Serializable{

 /**
  * Body properties sit outside the constructor, so data-class equals, hashCode and copy ignore
  * them.
  */
 var attemptedQuestion=0
 var categoryId =0
 var isFromPractice  :Boolean = false
 var isSelected:Boolean = false
 var totalCorrect:Int = 0
 var totalQuestion:Int = 0
 var sectionTimeElapsed:String ="00:00:00"
 var categorySlug:String= ""




 /**
  * Omits the body properties such as attemptedQuestion.
  */
 override fun toString(): String {
  return "SectionModel(sectionId=$sectionId, paperId=$paperId, name=$name, description=$description, status=$status, numberOfQuestions=$numberOfQuestions, correctMarking=$correctMarking, negativemarking=$negativemarking, time=$time, warningTime=$warningTime, order=$order)"
 }
}
