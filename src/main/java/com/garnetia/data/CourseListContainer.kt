/*
 * Holds the "courses" JSON list, which is null when that key is absent.
 */
package com.garnetia.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseListContainer(
    val courses: List<CourseModel>? = null
)
