/*
 * Holds one Moshi-parsed chapter, which may nest its course and topics, and is Parcelable so it
 * can be put in a Bundle or Intent. Its computed properties read global state,
 * CourseDetailActivity.isCoursePurchased and CourseModule.languageSelected, so their results
 * follow those values.
 */
package com.evriro.mycoursemodule.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.utils.Language
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ChapterModel(
    @Json(name = "id")
    val chapterId: Int? = null,

    @Json(name = "name")
    val chapterTitle: String? = null,

    @Json(name = "hindi_name")
    val chapterHindiTitle: String? = null,


    @Json(name = "vcourse_id")
    val courseId: Int? = null,

    @Json(name = "vtopics_count")
    val chapterTopicCount: Int? = null,

    @Json(name = "vtopics_complete_count")
    val chapterTopicsCompletedCount: Int? = null,

    @Json(name = "slug")
    val chapterSlug: String? = null,

    @Json(name = "free_demo_topic")
    val chapterFreeDemoTopicCount: Int? = null,


    @Json(name = "vcourse")
    val course: CourseModel? = null,

    @Json(name = "vtopics")
    val topicsList: MutableList<TopicModel>? = null,


    ) : Parcelable {

    /**
     * Ignores this chapter's own data, so every chapter reports the course-wide purchase flag.
     */
    fun isChapterPurchased(): Boolean {
        return CourseDetailActivity.isCoursePurchased
    }

    val getChapterCompletedProgressPercent: Float
        get() {
            if (CourseDetailActivity.isCoursePurchased) {
                val totalTopicCount = chapterTopicCount ?: 0
                val completeTopicCount: Int = chapterTopicsCompletedCount ?: 0
                if (totalTopicCount > 0) {
                    // For example, 3 of 8 topics complete gives 37.5. An unpurchased course, or a
                    // zero or missing topic count, gives 0.
                    return (completeTopicCount * 100.0F) / totalTopicCount
                }
            }
            return 0F
        }

    val getTitle: String?
        get() {
            return if (CourseModule.languageSelected == Language.EN) {
                chapterTitle
            } else {
                // Any language other than EN prefers the Hindi title and falls back to the English
                // one when it is null.
                chapterHindiTitle ?: chapterTitle
            }
        }


    val showFreeDemoTag: Boolean
        get() {
            // Elvis binds tighter than >, so this reads (count ?: 0) > 0, and a null count hides
            // the tag.
            return chapterFreeDemoTopicCount ?: 0 > 0
        }

}
