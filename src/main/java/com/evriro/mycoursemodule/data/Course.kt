/*
 * Wraps one purchased-course record decoded by Moshi and derives display values from its nested
 * vcourse: a joined category label, a title chosen by CourseModule's selected language, a topic
 * progress percentage and demo tags. Purchase state needs a positive trasactionCount and an expiry
 * timestamp compared with CourseModule.currentDate. When courseExpiryDate is still null,
 * isPurchased fills it from the first userVcourse entry. isPurchasedCourseExpired reads that field
 * without filling it, so it sees an expiry only after isPurchased has run or the constructor
 * supplied one.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.utils.Language
import com.evriro.mycoursemodule.utils.MyDateTimeUtils
import timber.log.Timber
import kotlin.math.roundToInt

@JsonClass(generateAdapter = true)
data class Course constructor(

    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "package_id")
    val packageId: Any? = 0,

    @Json(name = "purchased_at")
    val purchasedAt: String = "",

    @Json(name = "user_id")
    val userId: Int = 0,

    @Json(name = "vcourse")
    val vcourse: Vcourse? = null,

    @Json(name = "vcourse_id")
    val vcourseId: Int = 0,

    var courseExpiryDate: String? = null
) {
    val catName: String
        get() = run {
            // Joins every non-null category name with ", " and trims the trailing separator, so
            // names A and B give "A, B"; without a categories list it uses the single category,
            // and a null vcourse gives "".
            var catNames = ""
            vcourse?.let { it ->
                if (it.categories != null) {
                    for (catModel in it.categories!!.indices) {
                        it.categories!![catModel].name?.let { name ->
                            catNames = StringBuilder(catNames).append(name).append(", ").toString()
                        }
                    }
                    if (catNames.endsWith(", ")) {
                        catNames = catNames.removeSuffix(", ")
                    }
                } else {
                    if (it.category != null) catNames = it.category!!.name!!
                }
            }
            catNames
        }

    /**
     * Any language other than EN prefers hindiName and falls back to name when it is null.
     */
    val getTitle: String? get () {
        return if (CourseModule.languageSelected == Language.EN) {
            vcourse?.name
        } else {
            vcourse?.hindiName ?: vcourse?.name
        }
    }

    /**
     * Only purchased courses report progress, and a zero topicCount stays at 0 with no division; 7
     * of 12 completed gives 58.33, rounded to 58. Reading this also calls isPurchased, which may
     * fill courseExpiryDate.
     */
    val getTopicCompletedProgressPercent: Int
        get() = run {
            var progress = 0F
            if (isPurchased()) {
                val totalTopics = vcourse?.topicCount ?: 0
                val totalCompletedTopics = vcourse?.vtopicsCompleteCount ?: 0
                if (totalTopics > 0) {
                    progress = ((totalCompletedTopics * 100F) / totalTopics)
                }
            }
            progress.roundToInt()
        }

    val showFreeDemoTag: Boolean
        get() =  run {
            (vcourse?.freeDemoTopic ?: 0) > 0
        }

    val showLiveDemoTag: Boolean
        get() =  run {
            (vcourse?.liveClases ?: 0) > 0
        }

    /**
     * salePrice is converted to a double and rounded, so 0.4 counts as free and 0.5 rounds to 1,
     * not free; a missing vcourse or price counts as free.
     */
    fun isFreeCourse() : Boolean {
        return (vcourse?.salePrice?.toDouble()?.roundToInt() ?: 0) <= 0
    }

    //check if current course is purchased based on transactionCount and expiry date
    fun isPurchased(): Boolean {
        // Without a positive trasactionCount the course is never purchased, whatever its expiry.
        if ((vcourse?.trasactionCount ?: 0) > 0) {
            if (courseExpiryDate == null) {
                //get course expiry date
                try {
                    // Only the first userVcourse entry's expiryDate is used; any exception is
                    // logged and the field stays null.
                    if (vcourse?.userVcourse != null && vcourse.userVcourse.isNotEmpty()) courseExpiryDate = vcourse.userVcourse[0].expiryDate
                } catch (e: Exception) {
                    Timber.e("CourseExpiryDateExc -> $e")
                }
            }
            courseExpiryDate?.let { courseExpiryDateTxt ->
                val courseExpiryDate = MyDateTimeUtils.getDate(courseExpiryDateTxt, "yyyy-MM-dd HH:mm:ss")
                // The exact expiry instant still counts as purchased.
                courseExpiryDate?.let { expiryDate ->
                    if (CourseModule.currentDate.before(expiryDate) || CourseModule.currentDate.time == expiryDate.time) return true
                }
            }
        }
        return false
    }

    //check if a purchased course has passed its expiry date
    fun isPurchasedCourseExpired(): Boolean {
        // Since after is strict, the exact expiry instant returns false here too.
        if ((vcourse?.trasactionCount ?: 0) > 0) {
            courseExpiryDate?.let { courseExpiryDateTxt ->
                val courseExpiryDate = MyDateTimeUtils.getDate(courseExpiryDateTxt, "yyyy-MM-dd HH:mm:ss")
                courseExpiryDate?.let { expiryDate ->
                    if (CourseModule.currentDate.after(expiryDate)) return true
                }
            }
        }
        return false
    }
}
