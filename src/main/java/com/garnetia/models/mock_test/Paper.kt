/*
 * Holds one mock-test paper as Gson reads it from JSON, each property bound to its snake_case key
 * through @SerializedName, with flags for pausing, timers, marking and section rules alongside its
 * nested sections.
 */
package com.garnetia.models.mock_test

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Paper(
    @Expose
    @SerializedName("id")
    var id: Int?=null,
    @SerializedName("category_id")
    var categoryId: Int,
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("created_by")
    var createdBy: Int,
    @SerializedName("deleted_at")
    var deletedAt: Any,
    @SerializedName("description")
    var description: String,
    @SerializedName("hindi_description")
    var hindiDescription: String,
    @SerializedName("hindi_name")
    var hindiName: String,
    @SerializedName("main_category_id")
    var mainCategoryId: Int,
    @SerializedName("mock_tests_count")
    var mockTestsCount: Any,
    @SerializedName("name")
    var name: String,
    @SerializedName("order")
    var order: Int,
    @SerializedName("paper_attempt")
    var paperAttempt: Int,
    @SerializedName("paper_type_id")
    var paperTypeId: Int,
    @SerializedName("pause_paper")
    var pausePaper: Boolean,
    @SerializedName("question_timer")
    var questionTimer: Boolean,
    @SerializedName("question_wise_marking")
    var questionWiseMarking: Boolean,
    @SerializedName("section_restriction")
    var sectionRestriction: Boolean,
    @SerializedName("section_wise_time")
    var sectionWiseTime: Boolean,
    @SerializedName("slug")
    var slug: String,
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("submit_on")
    var submitOn: Int,
    @SerializedName("time")
    var time: String,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("updated_by")
    var updatedBy: Int,
    @SerializedName("warning_time")
    var warningTime: Int,
    @Expose
    @SerializedName("sections")
    var sections: List<Section>? =null
): Serializable
