/*
 * Serializable per-section result for one paper: score, counts of attempted, correct and wrong
 * answers, accuracy, and time taken as text.
 */
package com.garnetia.models

import java.io.Serializable

data class SectionWisePerformanceModel(
    var sectionId:Int,
    var paperId:Int,
    var sectionName:String,
    var score:Double,
    var attempted:Int,
    var correct:Int,
    var wrong:Int,
    var accuracy:Double,
    var timetaken:String):Serializable{
    override fun toString(): String {
        return "SectionWisePerformanceModel(sectionId=$sectionId, paperId=$paperId, sectionName=$sectionName, score=$score, attempted=$attempted, correct=$correct, wrong=$wrong, accuracy=$accuracy, timetaken=$timetaken)"
    }
}
