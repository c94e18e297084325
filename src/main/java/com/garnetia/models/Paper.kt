/*
 * Holds one paper record decoded by Gson from a JSON object, with each property bound by its
 * annotation to a snake_case key. The class is Serializable, so a decoded record can go through
 * Java serialization as a whole. Gson fills the fields without calling this constructor, so a key
 * missing from the JSON leaves that field null, 0 or false even where the Kotlin type is non-null.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy use every constructor property. Because all are var,
 * changing one after the record is stored in a hash-based set or map changes its hash.
 */
data class Paper(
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
    @SerializedName("id")
    var id: Int,
    @SerializedName("is_free")
    var isFree: Boolean,
    @SerializedName("is_paused")
    var isPaused: Any,
    @SerializedName("main_category_id")
    var mainCategoryId: Int,
    @SerializedName("marks_count")
    var marksCount: String,
    @SerializedName("mock_test")
    var mockTest: Any,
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
    @SerializedName("question_count")
    var questionCount: Int,
    @SerializedName("question_timer")
    var questionTimer: Boolean,
    @SerializedName("question_wise_marking")
    var questionWiseMarking: Boolean,
    @SerializedName("release_date")
    var releaseDate: String,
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
    var warningTime: Int
) : Serializable {
    // Lists every property in declaration order, in the same name=value form that a data class
    // generates.
    override fun toString(): String {
        // The Any-typed fields print whatever Gson decoded into them: a JSON number prints as a
        // Double such as 1.0, and a JSON object prints as a map.
        return "Paper(categoryId=${categoryId}, createdAt=$createdAt, createdBy=$createdBy, deletedAt=$deletedAt, description=$description, hindiDescription=$hindiDescription, hindiName=$hindiName, id=$id, isFree=$isFree, isPaused=$isPaused, mainCategoryId=$mainCategoryId, marksCount=$marksCount, mockTest=$mockTest, mockTestsCount=$mockTestsCount, name=$name, order=$order, paperAttempt=$paperAttempt, paperTypeId=$paperTypeId, pausePaper=$pausePaper, questionCount=$questionCount, questionTimer=$questionTimer, questionWiseMarking=$questionWiseMarking, releaseDate=$releaseDate, sectionRestriction=$sectionRestriction, sectionWiseTime=$sectionWiseTime, slug=$slug, status=$status, submitOn=$submitOn, time=$time, updatedAt=$updatedAt, updatedBy=$updatedBy, warningTime=$warningTime)"
    }
}
