package com.evriro.mycoursemodule.course.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payload of a topic-quiz details response: the quiz topic with its questions.
 */
data class Data(
    @SerializedName("topic")
    val topic: Topic
) : Serializable
