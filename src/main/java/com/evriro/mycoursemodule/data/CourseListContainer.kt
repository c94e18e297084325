/*
 * Holds two optional CourseModel lists decoded by Moshi from the courses and packages keys.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseListContainer constructor(
    val courses: List<CourseModel>? = null,

    @Json(name = "packages")
    val packages: List<CourseModel>? = null
)
