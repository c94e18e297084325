/*
 * Gson fills these classes by their SerializedName keys. The nested VtopicTest is this payload's
 * own type, separate from the Data2.VtopicTest of the same name.
 */
package com.evriro.mycoursemodule.course.quiz

import com.google.gson.annotations.SerializedName

/**
 * The payload of a topic-quiz stats response: the user's rank and the attempt's counts.
 */
data class Data1(
    @SerializedName("rank")
    val rank: Rank,
    @SerializedName("vtopic_test")
    val vtopicTest: VtopicTest
) {
    /**
     * Gson builds this without running its constructor, so a missing count reads as 0 and a
     * missing list reads as null despite its type.
     */
    data class VtopicTest(
        @SerializedName("questions")
        val questions: Int,
        @SerializedName("attempted_questions")
        val attemptedQuestions: Int,
        @SerializedName("correct_answers")
        val correctAnswers: Int,
        @SerializedName("incorrect_answers")
        val incorrectAnswers: Int,
        @SerializedName("time_taken")
        val timeTaken: Long,
        @SerializedName("vtopic_test_questions")
        val vtopicTestQuestions: List<VtopicTestQuestion>
    )
}
