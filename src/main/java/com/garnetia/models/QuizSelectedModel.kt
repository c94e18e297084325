/*
 * Serializable record of a chosen quiz with its id, slug and two time strings.
 */
package com.garnetia.models

import java.io.Serializable

data class QuizSelectedModel(
    var quizId: Int,
    var quizSlug: String,
    var paperTime: String,
    var originalTime: String
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var selectedQuestion : Int = 0
}
