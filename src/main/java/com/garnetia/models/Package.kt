/*
 * Holds one package record as read from or written to JSON by Gson, with each property mapped to a
 * snake_case or hyphenated key by its @SerializedName. Prices and dates stay as the raw strings
 * from the payload, and flags and counts are plain Ints. Since every constructor parameter has a
 * default, Kotlin emits a no-argument constructor, so Gson starts from these defaults and a key
 * missing from the JSON keeps its default value.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? take whatever Gson builds for an untyped value: a String, a Double for any
 * number, a Boolean, a List or a map, or null when the JSON holds null. Each Any() default is a
 * new object that only equals itself, so the generated equals never treats two instances as equal
 * while such a property still holds its default.
 */
data class Package(
    @SerializedName("actual_price")
    val actualPrice: String = "",
    @SerializedName("analytics_code_course")
    val analyticsCodeCourse: Any? = Any(),
    @SerializedName("analytics_code_thankyou")
    val analyticsCodeThankyou: Any? = Any(),
    @SerializedName("category_id")
    val categoryId: Int = 0,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("created_by")
    val createdBy: Int = 0,
    @SerializedName("deleted_at")
    val deletedAt: Any? = Any(),
    @SerializedName("description")
    val description: String = "",
    @SerializedName("end_date")
    val endDate: String = "",
    @SerializedName("end_time")
    val endTime: Any? = Any(),
    @SerializedName("free_count")
    val freeCount: Int = 0,
    @SerializedName("full-length")
    val fullLength: Int = 0,
    @SerializedName("hindi_description")
    val hindiDescription: String = "",
    @SerializedName("hindi_name")
    val hindiName: String = "",
    @SerializedName("hindi_short_description")
    val hindiShortDescription: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("main_category_id")
    val mainCategoryId: Int = 0,
    @SerializedName("meta_description")
    val metaDescription: Any? = Any(),
    @SerializedName("meta_keywords")
    val metaKeywords: Any? = Any(),
    @SerializedName("meta_title")
    val metaTitle: Any? = Any(),
    @SerializedName("name")
    val name: String = "",
    @SerializedName("order")
    val order: Int = 0,
    @SerializedName("package_combination_type")
    val packageCombinationType: Int = 0,
    @SerializedName("package_for")
    val packageFor: Int = 0,
    @SerializedName("package_status")
    val packageStatus: Int = 0,
    @SerializedName("package_type_id")
    val packageTypeId: Int = 0,
    @SerializedName("papers_count")
    val papersCount: Int = 0,
    @SerializedName("payment_mode")
    val paymentMode: Any? = Any(),
    @SerializedName("sale_price")
    val salePrice: String = "",
    @SerializedName("sectional")
    val sectional: Int = 0,
    @SerializedName("short_description")
    val shortDescription: String = "",
    @SerializedName("slug")
    val slug: String = "",
    @SerializedName("start_date")
    val startDate: String = "",
    @SerializedName("start_time")
    val startTime: Any? = Any(),
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("test-paper-type")
    val testPaperType: Int = 0,
    @SerializedName("trasaction_count")
    val trasactionCount: Int = 0,
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("updated_by")
    val updatedBy: Int = 0,
    @SerializedName("valid_till_month")
    val validTillMonth: Int = 0,
    @SerializedName("vcategory_id")
    val vcategoryId: Any? = Any()
)
