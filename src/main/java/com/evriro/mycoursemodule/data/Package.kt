/*
 * Moshi model linking a package to a user id, with a title chosen by the module-wide language
 * setting.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.utils.Language

@JsonClass(generateAdapter = true)
data class Package(
    @Json(name = "id") val id: Int,
    @Json(name = "package_id") val packageId: Int,
    @Json(name = "package") val packageX: PackageX,
    @Json(name = "user_id") val userId: Int,
    @Json(name = "vcourse_id") val vcourseId: Any?
){

    /**
     * Any language other than EN prefers hindiName and falls back to name when it is null.
     */
    val getTitle:String?
    get() =
        if (CourseModule.languageSelected == Language.EN) packageX.name
        else packageX.hindiName?:packageX.name
}
