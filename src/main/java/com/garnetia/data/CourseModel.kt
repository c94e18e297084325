/*
 * Holds one course parsed by Moshi, Parcelable for passing between components. It adds two
 * computed properties: its category names joined into one string, and a title chosen by the
 * language setting in MyConfigManager. Both are computed again on each read, so the title follows
 * changes to that setting.
 */
package com.garnetia.data

import android.os.Parcelable
import com.garnetia.utils.Language
import com.garnetia.utils.MyConfigManager
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CourseModel(
    @Json(name = "id")
    val courseId: Int? = null,
    @Json(name = "name")
    val courseTitle: String? = null,
    @Json(name = "hindi_name")
    val courseHindiTitle: String? = null,
    @Json(name = "slug")
    val courseSlug: String? = null,
    @Json(name = "price")
    val coursePrice: String? = null,
    @Json(name = "sale_price")
    val courseSalePrice: String? = null,
    @Json(name = "image")
    val courseImage: String? = null,
    @Json(name = "categories")
    val categoriesList: List<CategoriesData>? = null
) : Parcelable {

    val catCommaSepStr: String
        get() {
            // Categories named "A", null and "B" build "A, B, ", which becomes "A, B". A null or
            // empty list gives "".
            var catString: String = ""
            categoriesList?.apply {
                forEach() {
                    it.catName?.let { name -> catString += name + ", " }
                }
            }
            // Removes only the last separator, which the loop adds after every name.
            catString = catString.removeSuffix(", ")
            return catString
        }

    // Hindi title unless English is selected, falling back to the default title.
    val getTitle: String?
        get() {
            // Reads the global language on every access, so the same instance can return a
            // different title after the setting changes.
            return if (MyConfigManager.languageSelected == Language.EN)
                courseTitle
            else
                courseHindiTitle ?: courseTitle
        }
}
