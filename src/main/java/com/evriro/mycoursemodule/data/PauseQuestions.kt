/*
 * Records one question's state inside a pause: its id, the chosen answer and whether it was
 * visited.
 */
package com.evriro.mycoursemodule.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * A missing isVisited key reads as false.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PauseQuestions(
    @Json(name = "given_answer")
    val givenAnswer: Int? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "isVisited")
    val isVisited: Boolean = false
) : Parcelable
