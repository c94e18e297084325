/*
 * Comparator ordering questions by questionId ascending; both arguments are cast to
 * QuestionsModel, so other types throw.
 */
package com.garnetia.activities

import com.garnetia.models.QuestionsModel

class QuestionIdComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {

        val left = o1 as QuestionsModel
        val right = o2 as QuestionsModel
        return compareValues(left.questionId, right.questionId)

    }

}
