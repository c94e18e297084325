/*
 * Holds a saved pause state: the active question index, per-question records and time left.
 */
package com.evriro.mycoursemodule.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Missing JSON keys take the defaults, e.g. activeQuestion becomes 0.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PauseData(
    @param:Json(name = "activeQuestion")
    val activeQuestion: Int = 0,
    @param:Json(name = "questions")
    val pauseQuesList: List<PauseQuestions>? = null,
    @Json(name = "timeLeft")
    val timeLeft: Int? = null,
) : Parcelable
