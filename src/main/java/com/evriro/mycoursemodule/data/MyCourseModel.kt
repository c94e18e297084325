/*
 * Top-level response grouping courses, purchased batches, packages and course-package links; every
 * list is non-null, so a missing key fails decoding.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyCourseModel(
    @Json(name = "courses")
    val courses: List<Course>,
    @Json(name = "myBatches")
    val myBatches: List<MyBatche>,
    @Json(name = "package")
    val packageX: List<Package>,
    @Json(name = "coursePackage")
    val coursePackage: List<CoursePackageX>
)
