/*
 * Holds one test paper as parsed from JSON and derives display values from it. Total marks and
 * question count are summed over the sections list, and the duration is read from the time string;
 * the methods change no state.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat

/**
 * Each property is bound to its snake_case JSON key through SerializedName, and each has a
 * default, so the class can be built with no arguments.
 */
data class PaperX(
    @SerializedName("category_id")
    val categoryId: Int = 0,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("created_by")
    val createdBy: Int = 0,
    @SerializedName("deleted_at")
    val deletedAt: Any? = Any(),
    @SerializedName("hindi_name")
    val hindiName: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("is_free")
    val isFree: Boolean = false,
    @SerializedName("is_paused")
    val isPaused: Any? = Any(),
    @SerializedName("main_category_id")
    val mainCategoryId: Int = 0,
    @SerializedName("mock_test")
    val mockTest: MockTestX? = MockTestX(),
    @SerializedName("mock_tests_count")
    val mockTestsCount: Int? = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("order")
    val order: Int = 0,
    @SerializedName("paper_attempt")
    val paperAttempt: Int = 0,
    @SerializedName("paper_type_id")
    val paperTypeId: Int = 0,
    @SerializedName("pause_paper")
    val pausePaper: Boolean = false,
    @SerializedName("paused_mock_test")
    val pausedMockTest: Any? = Any(),
    @SerializedName("question_count")
    val questionCount: Int = 0,
    @SerializedName("question_timer")
    val questionTimer: Boolean = false,
    @SerializedName("question_wise_marking")
    val questionWiseMarking: Boolean = false,
    @SerializedName("release_date")
    val releaseDate: String = "",
    @SerializedName("section_restriction")
    val sectionRestriction: Boolean = false,
    @SerializedName("section_wise_time")
    val sectionWiseTime: Boolean = false,
    @SerializedName("sections")
    val sections: List<SectionX> = listOf(),
    @SerializedName("slug")
    val slug: String = "",
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("submit_on")
    val submitOn: Int = 0,
    @SerializedName("time")
    val time: String = "",
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("updated_by")
    val updatedBy: Int = 0,
    @SerializedName("warning_time")
    val warningTime: Int = 0,
    @SerializedName("packages")
    val packageX: List<Package> = listOf(),
    @SerializedName("category")
    val category: CategoryX = CategoryX(),
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("hindi_description")
    val hindiDescription: String? = ""
) {
    fun getTotalMarks(): String {
        // Each section adds its correct-answer marks times its question count; with no sections
        // the result formats as "0".
        var iTotalMarks = 0.0
        for (i in sections) {
            iTotalMarks += (i.correctMarking.toDouble() * i.numberOfQuestions)
        }
        // The pattern keeps at most two decimal places and drops trailing zeros, so 50.0 prints as
        // "50" and 1.5 as "1.5".
        val df = DecimalFormat("##.##")
        return df.format(iTotalMarks)
    }

    fun getTotalQuestions(): Int {

        // Gives 0 for an empty sections list, and can differ from questionCount, which is read
        // straight from JSON.
        var iTotalQuestions = 0
        for (i in sections) {
            iTotalQuestions += i.numberOfQuestions
        }
        return iTotalQuestions
    }

    // time is given as "hours:minutes"
    fun getTotalTime(): String {
        // For "1:30" this gives 60 + 30 = 90, returned as "90 Mins"; parts after the second are
        // ignored, and a value with no colon or with non-digit parts throws.
        val time23 = this.time.split(":")
        val dtMinutes =
            (time23[0].toInt() * 60) + (time23[1].toInt())
        return "$dtMinutes Mins"
    }

}
