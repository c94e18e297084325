/*
 * Gson binds each snake_case JSON key to a property through its SerializedName annotation.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization needs every nested property type to be Serializable as well.
 */
data class DataViewSolution(
    @SerializedName("languages")
    var languages: Languages,
    @SerializedName("mock_test")
    var mockTest: MockTestViewSolution,
    @SerializedName("option_types")
    var optionTypes: OptionTypes,
    @SerializedName("question_report_types")
    var questionReportTypes: List<QuestionReportType>
) : Serializable
