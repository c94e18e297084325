/*
 * Carries one faculty member's details, decoded from JSON by Moshi and passed between Android
 * components as a Parcelable.
 */
package com.evriro.mycoursemodule.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Each JSON key maps onto a faculty-prefixed property, and every field defaults to null, so a
 * missing key yields null rather than failing; total_experience is read as text, not a number.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TopicFacultyModel(
    @Json(name = "id")                      val facultyId: Int? = null,
    @Json(name = "first_name")              val facultyFirstName: String? = null,
    @Json(name = "last_name")               val facultyLastName: String? = null,
    @Json(name = "email")                   val facultyEmail: String? = null,
    @Json(name = "mobile_number")           val facultyMobileNumber: String? = null,
    @Json(name = "designation")             val facultyDesignation: String? = null,
    @Json(name = "total_experience")        val facultyTotalExperience: String? = null,
    @Json(name = "image")                   val facultyImage: String? = null,
    @Json(name = "about")                   val facultyAbout: String? = null
) : Parcelable
