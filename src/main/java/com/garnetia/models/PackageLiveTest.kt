/*
 * Holds one package's live-test record as Gson maps it from the listed JSON keys, nesting its
 * category, paper list, mock test and package paper; implementing Serializable lets the whole
 * object graph be written and read back as one value.
 */
package com.garnetia.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Start and end dates and times stay as unparsed strings, and the fields typed Any take whatever
 * JSON shape the response holds for them.
 */
data class PackageLiveTest(
    @SerializedName("actual_price") var actualPrice: String,
    @SerializedName("category") var category: Category,
    @SerializedName("category_id") var categoryId: Int,
    @SerializedName("end_date") var endDate: String,
    @SerializedName("end_time") var endTime: String,
    @SerializedName("hindi_name") var hindiName: String,
    @SerializedName("id") var id: Int,
    @SerializedName("image") var image: Any,
    @SerializedName("main_category_id") var mainCategoryId: Int,
    @SerializedName("name") var name: String,
    @SerializedName("order") var order: Int,
    @SerializedName("package_for") var packageFor: Int,
    @SerializedName("package_status") var packageStatus: Int,
    @SerializedName("package_type_id") var packageTypeId: Int,
    @SerializedName("papers") var papers: List<Paper>,
    @SerializedName("sale_price") var salePrice: Any,
    @SerializedName("slug") var slug: String,
    @SerializedName("start_date") var startDate: String,
    @SerializedName("start_time") var startTime: String,
    @SerializedName("status") var status: Boolean,
    @SerializedName("trasaction") var trasaction: Any,
    @SerializedName("mock_test") var mockTest: MockTest,
    @SerializedName("package_paper") var packagePaper: PackagePaper
): Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; Gson still maps it
     * under its own field name, and it starts at 0.
     */
    var clickBtn = 0
}
