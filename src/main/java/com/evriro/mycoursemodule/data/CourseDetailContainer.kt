/*
 * Wraps a single CourseModel decoded by Moshi under the course key.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseDetailContainer constructor(
    val course: CourseModel? = null
)
