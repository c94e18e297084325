package com.evriro.mycoursemodule.course.quiz

import com.google.gson.annotations.SerializedName

/**
 * The payload of a topic-quiz solution response: the quiz topic and the attempt's questions with
 * the given answers.
 */
data class Data2(
    @SerializedName("vtopic_test")
    val vtopicTest: VtopicTest
) {
    data class VtopicTest(
        @SerializedName("vtopic")
        val vtopic: Topic,
        @SerializedName("vtopic_test_questions")
        val vtopicTestQuestions: List<Vquestion>
    )
}
