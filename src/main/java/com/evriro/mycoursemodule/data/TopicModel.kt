/*
 * Holds one course topic as sent by the server, with Moshi filling each property from the JSON key
 * in its annotation and Parcelize letting the whole object pass between Android components. Nested
 * models carry the topic's PDF, video, faculty, test, pause state and parent course. The computed
 * properties below turn nullable server fields into simple values for the UI: the title and
 * description follow the module-wide language setting, unlock state comes from the numeric flag or
 * the unlock date, and null flags fall back to false.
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
import java.util.Date

/**
 * The default values also apply when a key is missing from the JSON. topicUnlockFlag is the only
 * var, so it can be changed after parsing, and isTopicUnlocked will then follow it.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TopicModel(
        @Json(name = "id")
        val topicId: Int? = null,
        @Json(name = "vcourse_id")
        val courseId: Int? = null,
        @Json(name = "vchapter_id")
        val chapterId: Int? = null,
        @Json(name = "title")
        val topicTitle: String? = null,
        @Json(name = "hindi_title")
        val topicHindiTitle: String? = null,
        @Json(name = "slug")
        val topicSlug: String? = null,
        @Json(name = "duration")
        val topicDuration: String? = null,
        @Json(name = "description")
        val topicDescription: String? = null,
        @Json(name = "hindi_description")
        val topicHindiDescription: String? = null,
        @Json(name = "is_free")
        val isFree: Boolean? = false,
        @Json(name = "is_live")
        val isLiveClass: Boolean? = false,

        @Json(name = "is_unlock")
        var topicUnlockFlag: Int? = 0,

        @Json(name = "topic_unlock_date")
        val topicUnlockDate: String? = null,

        @Json(name = "is_complete")
        val isTopicComplete: Boolean? = false,

        @Json(name = "faculty_id")
        val facultyId: Int? = null,
        @Json(name = "vtopic_assignment")
        val topicPdfModel: TopicPdfModel? = null,
        @Json(name = "vtopic_video")
        val topicVideoModel: TopicVideoModel? = null,
        @Json(name = "faculty")
        val topicFacultyModel: TopicFacultyModel? = null,
        @Json(name = "type")
        val topicType: String? = null,

        @Json(name = "vcourse")
        val course: CourseModel? = null,


        @Json(name = "zoom_meeting_id")
        val zoomMeetingId: String? = null,
        @Json(name = "zoom_meeting_json")
        val zoomMeetingJson: String? = null,

        @Json(name = "start_date_time")
        val startDateTime: String? = null,
        @Json(name = "end_date_time")
        val endDateTime: String? = null,

        @Json(name = "zoom_meeting_status")
        val zoomMeetingStatus: Boolean = false,

        @Json(name = "zoom_meeting_expired")
        val zoomMeetingExpired: Boolean = false,
        @Json(name = "time")
        val time: String? = null,

        @Json(name = "vquestions_count")
        val questionCount: Int? = 0,

        @Json(name = "paused_vtopic")
        val pausevtopic: PauseVTopic? = null,
        @Json(name = "vtopic_test")
        val vtopicTest: VTopicTestModel? = null,
        @Json(name = "vtopic_video_count")
        val vtopicVideoCount: Int = 0


) : Parcelable {

    // In English mode the English title is returned even if it is null. Any other language uses
    // the Hindi title and falls back to the English one only when the Hindi title is null.
    val getTitle: String?
        get() = if (CourseModule.languageSelected == Language.EN) topicTitle else {
            topicHindiTitle ?: topicTitle
        }

    // Follows the same language rule as getTitle, applied to the description fields.
    val getDescriptionContent: String?
        get() = if (CourseModule.languageSelected == Language.EN) topicDescription else {
            topicHindiDescription ?: topicDescription
        }

    val shouldTopicBeUnlocked: Boolean
        get() {
            //Checking whether this topic should be unlocked or not from unlock date
            try {
                // A date is checked only for a topic that is still locked, so a topic with flag 1
                // returns false here even when its date has passed.
                if (!isTopicUnlocked && topicUnlockDate != null) {
                    // If the parse returns null, the !! throws, and the catch below turns that
                    // into false.
                    val date: Date =
                            MyDateTimeUtils.getDate(date = topicUnlockDate, strFormat = "yyyy-MM-dd HH:mm:ss")!!
                    // The comparison is strict, so a current date equal to the unlock instant
                    // still returns false.
                    return CourseModule.currentDate.after(date)
                }
            } catch (e: Exception) {
                Timber.e("TopicUnlockDateExc -> $e")
            }
            return false
        }

    val showFreeDemoTag: Boolean
        get() = this.isFree ?: false

    val isMeetingExpired: Boolean
        get() = zoomMeetingExpired

    val isTopicMarkedCompleted: Boolean
        get() = isTopicComplete ?: false

    // A null flag counts as 0. Any positive value, such as 2, means unlocked, while 0 or a
    // negative value means locked.
    val isTopicUnlocked: Boolean get() = (topicUnlockFlag ?: 0) > 0

}
