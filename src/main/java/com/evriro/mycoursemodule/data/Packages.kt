/*
 * Moshi-generated model for one course package record from JSON, mapping snake_case keys onto
 * Kotlin properties, including nested CourseModel and UserPackage data. Its title is chosen from
 * the module-wide language setting each time it is read, so the same instance can show a different
 * title after that setting changes.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.utils.Language

/**
 * The codegen adapter rejects a record where any non-null property without a default is missing or
 * null. userPackage takes null when its key is absent, and image accepts null.
 */
@JsonClass(generateAdapter = true)
data class Packages(
    @Json(name = "price") val actualPrice: String,
    @Json(name = "category_id") val categoryId: Int,
    @Json(name = "content_total") val contentTotal: Int,
    @Json(name = "description") val description: String,
    @Json(name = "end_date") val endDate: String,
    @Json(name = "free_demo_topic") val freeDemoTopic: Int,
    @Json(name = "hindi_description") val hindiDescription: String,
    @Json(name = "hindi_name") val hindiName: String,
    @Json(name = "hindi_short_description") val hindiShortDescription: String,
    @Json(name = "id") val id: Int,
    @Json(name = "image") val image: String?,
    @Json(name = "live_clases") val liveClases: Int,
    @Json(name = "main_category_id") val mainCategoryId: Int,
    @Json(name = "name") val name: String,
    @Json(name = "package_combination_type") val packageCombinationType: Int,
    @Json(name = "pdf_capsules") val pdfCapsules: Int,
    @Json(name = "quizes_sectional") val quizesSectional: Int,
    @Json(name = "sale_price") val salePrice: String,
    @Json(name = "short_description") val shortDescription: String,
    @Json(name = "slug") val slug: String,
    @Json(name = "start_date") val startDate: String,
    @Json(name = "topic_count") val topicCount: Int,
    @Json(name = "trasaction_count") val trasactionCount: Int,
    @Json(name = "valid_till_month") val validTillMonth: Int,
    @Json(name = "vcourses") val vcourses: List<CourseModel>,
    @Json(name = "video_lessons") val videoLessons: Int,
    @Json(name = "user_package") val userPackage: UserPackage? = null
) {
    // Title in the selected language, falling back to the English name
    val getTitle: String?
        get() = if (CourseModule.languageSelected == Language.EN) {
            name
        } else {
            // Any language other than Language.EN reaches this branch, so every non-English
            // selection gets hindiName.
            hindiName ?: name
        }
}
