/*
 * Holds one topic record read by Gson from JSON, binding each property through @SerializedName to
 * its snake_case key, with a nested Faculty and a list of Vquestion. Fields typed Any? take
 * whatever JSON value arrives: Gson turns an object into a map and a number into a Double, so
 * "duration": 30 reads back as 30.0.
 */
package com.evriro.mycoursemodule.course.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills fields without running this constructor, so a missing key leaves even a non-null
 * property such as title null. Only vquestions is var and can be replaced after parsing. Java
 * serialization succeeds only if Faculty, each Vquestion and every Any? value are Serializable
 * too.
 */
data class Topic(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("created_by")
    val createdBy: Int,
    @SerializedName("deleted_at")
    val deletedAt: Any?,
    @SerializedName("description")
    val description: Any?,
    @SerializedName("duration")
    val duration: Any?,
    @SerializedName("faculty")
    val faculty: Faculty,
    @SerializedName("faculty_id")
    val facultyId: Int,
    @SerializedName("hindi_description")
    val hindiDescription: Any?,
    @SerializedName("hindi_title")
    val hindiTitle: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_free")
    val isFree: Boolean,
    @SerializedName("is_live")
    val isLive: Boolean,
    @SerializedName("order")
    val order: Int,
    @SerializedName("paused_vtopic")
    val pausedVtopic: Any?,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("start_date_time")
    val startDateTime: Any?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("time")
    val time: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("topic_unlock_date")
    val topicUnlockDate: Any?,
    @SerializedName("type")
    val type: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("updated_by")
    val updatedBy: Int,
    @SerializedName("vchapter_id")
    val vchapterId: Int,
    @SerializedName("vcourse_id")
    val vcourseId: Int,
    @SerializedName("vquestions")
    var vquestions: List<Vquestion>,
    @SerializedName("vtopic_assignment")
    val vtopicAssignment: Any?,
    @SerializedName("vtopic_video")
    val vtopicVideo: Any?,
    @SerializedName("zoom_meeting_id")
    val zoomMeetingId: Any?,
    @SerializedName("zoom_meeting_json")
    val zoomMeetingJson: Any?
) : Serializable
