/*
 * Maps the package JSON fields to nullable properties through a Moshi adapter declared by
 * @JsonClass, and derives the purchase state and a language-dependent title from them.
 */
package com.garnetia.data

import com.garnetia.utils.Language
import com.garnetia.utils.MyConfigManager
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A test-series package of the dashboard lists (`_data.package[]`); a package the user has
 * bought (trasaction_count above zero) shows no price.
 */
@JsonClass(generateAdapter = true)
data class PackageModel(
    @Json(name = "id") val packageId: Int? = null,
    @Json(name = "name") val packageTitle: String? = null,
    @Json(name = "hindi_name") val packageHindiTitle: String? = null,
    @Json(name = "slug") val packageSlug: String? = null,
    @Json(name = "image") val packageImage: String? = null,
    @Json(name = "actual_price") val packageActualPrice: String? = null,
    @Json(name = "sale_price") val packageSalePrice: String? = null,
    @Json(name = "category_id") val packageCategoryId: Int? = null,
    @Json(name = "trasaction_count") val transactionCount: Int? = null,
    @Json(name = "papers_count") val packageTotalPaperCount: String? = null,
    @Json(name = "free_count") val packageFreeTestCount: String? = null,
    @Json(name = "chapters_count") val packageChapterCount: String? = null,
    @Json(name = "courses_count") val packageCourseCount: String? = null
) {
    /**
     * A missing count is treated as zero: null or 0 gives false, and 2 gives true.
     */
    val isPurchased: Boolean get() = (transactionCount ?: 0) > 0

    /**
     * English uses packageTitle even when it is null. Any other language uses packageHindiTitle
     * and falls back to packageTitle only when the Hindi name is null.
     */
    val getTitle: String?
        get() = if (MyConfigManager.languageSelected == Language.EN) packageTitle else packageHindiTitle ?: packageTitle
}
