/*
 * Holds one section's id, visited flag, question list and remaining time, named for Gson and
 * Java-serializable.
 */
package com.garnetia.models.mock_test

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SectionPause(
    @SerializedName("id") var id: Int,
    @SerializedName("isVisited") var isVisited: Boolean,
    @SerializedName("questions") var questions: List<QuestionPause>,
    @SerializedName("timeLeft") var timeLeft: Long = 0,
):Serializable{
    /**
     * Lists every property, and the nested questions print through their own toString.
     */
    override fun toString(): String {
        return "SectionPause(id=$id, isVisited=$isVisited, questions=$questions, timeLeft=$timeLeft)"
    }
}
