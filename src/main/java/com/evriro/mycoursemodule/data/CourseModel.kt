/*
 * A course record that Moshi builds from JSON and Android passes between components as a
 * Parcelable. From the raw fields it derives display values (discount, category names, localized
 * title, topic progress) and purchase state. isPurchased fills in courseExpiryDate the first time
 * it runs. isPurchasedCourseExpired only reads that field, so it gives false until isPurchased has
 * run or the date was set directly. Both compare the expiry date against CourseModule.currentDate.
 */
package com.evriro.mycoursemodule.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.utils.Language
import com.evriro.mycoursemodule.utils.MyDateTimeUtils
import kotlinx.android.parcel.Parcelize
import timber.log.Timber
import kotlin.math.roundToInt

@JsonClass(generateAdapter = true)
@Parcelize
data class CourseModel(
    @Json(name = "id") val courseId: Int? = null,
    @Json(name = "vcategory_id") val courseCategoryId: Int? = null,
    @Json(name = "name") val courseTitle: String? = null,
    @Json(name = "hindi_name") val courseHindiTitle: String? = null,
    @Json(name = "slug") val courseSlug: String? = null,
    @Json(name = "image") val courseImage: String? = null,
    @Json(name = "description") val courseDescription: String? = null,
    @Json(name = "hindi_description") val courseHindiDescription: String? = null,
    @Json(name = "start_date") val startDate: String? = null,
    @Json(name = "end_date") val endDate: String? = null,
    @Json(name = "covered") val courseCovered: String? = null,
    @Json(name = "hindi_covered") val courseHindiCovered: String? = null,
    @Json(name = "price") val coursePrice: Double? = null,
    @Json(name = "sale_price") var courseOfferPrice: Double? = null,
    @Json(name = "free_demo_topic") val courseFreeDemoTopicCount: Int? = null,
    @Json(name = "topic_count") val courseTopicCount: Int? = null,
    @Json(name = "vtopics_complete_count") val courseTopicsCompletedCount: Int? = null,
    @Json(name = "live_clases") val courseLiveClassesCount: Int? = null,
    @Json(name = "video_lessons") val courseVideoLessonsCount: Int? = null,
    @Json(name = "pdf_capsules") val coursePdfFilesCount: Int? = null,
    @Json(name = "trasaction_count") var courseTransactionCount: Int? = null,
    @Json(name = "user_vcourse") val userPurchasedCourses: List<UserPurchasedCourseModel>? = null,

    @Json(name = "categories") val categories: List<CategoryModel>? = null,
    @Json(name = "category") val category: CategoryModel? = null,

    @Json(name = "quizes_sectional") val quizesCount: Int? = null,
    @Json(name = "content_total") val contentCount: Int? = null,

    //set manually
    var courseExpiryDate: String? = null,

    @Json(name = "main_category_id")
    val mainCategoryId: Int? = null,

    var isPackage: Boolean = false,
    var isPreview: Boolean = false,

    @Json(name = "user_package") val userPackage: UserPackage? = null,
    var isFromBatch: Boolean = false
) : Parcelable {


    // Gives the discount as a whole-number percent of the list price, or null when either price is
    // missing. For example, price 1000 and sale price 750 gives 250 * 100 / 1000 = 25.
    fun getDiscountPercent(): Int? {
        var percent: Int? = null
        if (coursePrice != null && courseOfferPrice != null) {
            val discount = coursePrice - courseOfferPrice!!
            // Math.round on a Double returns a Long, hence the toInt conversion.
            percent = Math.round(discount * 100 / coursePrice).toInt()
        }
        return percent
    }

    // Joins the non-null category names with ", " and trims the trailing separator. The single
    // category is used only when the list is null, so an empty list gives "".
    fun getCatName(): String {
        var name = ""
        if (categories != null) {
            for (i in categories.indices) {
                categories[i].name?.let { name = name + it + ", " }
            }
            if (name.endsWith(", ")) {
                name = name.removeSuffix(", ")
            }
        } else {
            if (category != null) {
                name = category.name.toString()
            }
        }
        return name
    }

    // Same joining and fallback rules as getCatName, but over the Hindi names.
    fun getCatHindiName(): String {
        var name = ""
        if (categories != null) {
            for (i in categories.indices) {
                categories[i].hindiName?.let { name = name + it + ", " }
            }
            if (name.endsWith(", ")) {
                name = name.removeSuffix(", ")
            }
        } else {
            if (category != null) {
                name = category.hindiName.toString()
            }
        }
        return name
    }

    val getTitle: String?
        get() {
            // In English the title is returned even when it is null. In any other language the
            // Hindi title is used, falling back to the English one.
            return if (CourseModule.languageSelected == Language.EN) {
                courseTitle
            } else {
                courseHindiTitle ?: courseTitle
            }
        }

    // Returns 0 unless the course counts as purchased and has at least one topic. For example, 3
    // of 8 topics done gives 37.5, which rounds to 38.
    val getTopicCompletedProgressPercent: Int
        get() {
            return if (isPurchased()) {
                val topicTotal = courseTopicCount ?: 0
                val topicCompleted = courseTopicsCompletedCount ?: 0
                if (topicTotal > 0) (topicCompleted * 100f / topicTotal).roundToInt()
                else 0
            } else 0
        }

    val showFreeDemoTag: Boolean
        get() {
            return (courseFreeDemoTopicCount ?: 0) > 0
        }

    val showLiveDemoTag: Boolean
        get() {
            return (courseLiveClassesCount ?: 0) > 0
        }

    fun isFreeCourse(): Boolean {
        // A missing sale price counts as free. The price is rounded first, so 0.4 becomes 0 and
        // also counts as free.
        return (courseOfferPrice?.roundToInt() ?: 0) <= 0
    }

    // Purchased means a positive transaction count plus an expiry date that is not before the
    // current date. Calling it can also set courseExpiryDate as a side effect.
    fun isPurchased(): Boolean {
        return if ((courseTransactionCount ?: 0) > 0) {
            try {
                if (courseExpiryDate == null) {
                    // When the purchase list is present but empty, the package expiry date is not
                    // tried, and the date stays null.
                    if (userPurchasedCourses != null) {
                        if (userPurchasedCourses.isNotEmpty()) {
                            courseExpiryDate = userPurchasedCourses[0].expiryDateOfCourse
                        }
                    } else {
                        courseExpiryDate = userPackage?.expiry_date
                    }
                }
            } catch (e: Exception) {
                Timber.e("CourseExpiryDateExc -> $e")
            }
            val expiryDate = courseExpiryDate?.let { MyDateTimeUtils.getDate(it, "yyyy-MM-dd HH:mm:ss") }
            // An expiry time exactly equal to the current time still counts as purchased.
            if (expiryDate != null)
                (CourseModule.currentDate.before(expiryDate) || CourseModule.currentDate.time == expiryDate.time)
            else false
        } else {
            false
        }
    }

    // Does not fill in courseExpiryDate itself. It is true only when that date is already set and
    // lies strictly before the current date.
    fun isPurchasedCourseExpired(): Boolean {
        return if ((courseTransactionCount ?: 0) > 0) {
            val expiryDate = courseExpiryDate?.let { MyDateTimeUtils.getDate(it, "yyyy-MM-dd HH:mm:ss") }
            if (expiryDate != null) CourseModule.currentDate.after(expiryDate)
            else false
        } else {
            false
        }
    }
}
