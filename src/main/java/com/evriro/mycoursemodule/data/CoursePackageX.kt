/*
 * Moshi model for one course-package JSON record, mapping snake_case keys to camelCase properties
 * and nesting the full package object.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoursePackageX(
    @Json(name = "id")
    val id: Int,
    @Json(name = "package_id")
    val packageId: Int,
    @Json(name = "package")
    val packageX: PackageCourse,
    @Json(name = "user_id")
    val userId: Int,
    @Json(name = "vcourse_id")
    val vcourseId: Any?
)
