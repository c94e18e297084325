/*
 * Comparator that orders items by directionId after casting both to QuestionsModel, so any other
 * element type throws ClassCastException.
 */
package com.garnetia.activities

import com.garnetia.models.QuestionsModel

class QuizActivityPopulateQuestionsSortedBy1<T> : Comparator<T> {
   override fun compare(a: T, b: T): Int {
      return compareValues((a as QuestionsModel).directionId, (b as QuestionsModel).directionId)
   }
}
