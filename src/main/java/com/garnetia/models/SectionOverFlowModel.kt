/*
 * Pairs a section id and name with a finished flag, default false.
 */
package com.garnetia.models

class SectionOverFlowModel (  var sectionId:Int,  var sectionName:String,var isSectionFinished:Boolean = false,
 ){

}
