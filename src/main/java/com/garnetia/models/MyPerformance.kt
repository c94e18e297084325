/*
 * Performance statistics read from JSON by Gson, with each value kept as text rather than a
 * number.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and a key missing
 * from the JSON leaves that field as an empty string; callers must parse values before doing
 * arithmetic.
 */
data class MyPerformance(
    @SerializedName("average_accuracy")
    val averageAccuracy: String = "",
    @SerializedName("correct_questions")
    val correctQuestions: String = "",
    @SerializedName("last_week_accuracy")
    val lastWeekAccuracy: String = "",
    @SerializedName("last_week_time_spent")
    val lastWeekTimeSpent: String = "",
    @SerializedName("last_week_total_test")
    val lastWeekTotalTest: String = "",
    @SerializedName("this_week_accuracy")
    val thisWeekAccuracy: String = "",
    @SerializedName("this_week_time_spent")
    val thisWeekTimeSpent: String = "",
    @SerializedName("this_week_total_test")
    val thisWeekTotalTest: String = "",
    @SerializedName("total_test")
    val totalTest: String = ""
)
