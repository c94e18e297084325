/*
 * Holds the mock test payload Gson reads from JSON: report types, the paper and any paused
 * attempt, each nullable so that an absent key stays null.
 */
package com.garnetia.models.mock_test

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Data(
	@field:Expose
	@field:SerializedName("question_report_types")
	var questionReportTypes: List<QuestionReportType>? = null,
	@field:Expose
	@field:SerializedName("paper")
	var paper: Paper? = null,
	@field:Expose
	@field:SerializedName("paused_mock_test")
	var pause: PausedData? = null
) : Serializable
