/*
 * Serializable data holder for four question-status counts and a text label, with a toString that
 * prints every field by name.
 */
package com.garnetia.aptotalQuestionsp.models

import java.io.Serializable

data class QuestionsNumberModel(

    var marked: Int,
    var answered: Int,
    var not_answered: Int,
    var not_visited: Int,
    var text: String

) : Serializable {

    /**
     * Lists the fields in declaration order, in the same name=value form a Kotlin data class
     * produces.
     */
    override fun toString(): String {
        return StringBuilder().append("QuestionsNumberModel(")
            .append("marked=").append(marked).append(", answered=")
            .append(answered).append(", not_answered=").append(not_answered)
            .append(", not_visited=").append(not_visited).append(", text=")
            .append(text).append(")").toString()
    }
}
