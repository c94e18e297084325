/*
 * Moshi model for one purchased batch, with helpers that build a category label and a
 * language-dependent title from the nested vcourse.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.utils.Language

@JsonClass(generateAdapter = true)
data class MyBatche(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "package_id")
    val packageId: Any?,
    @Json(name = "purchased_at")
    val purchasedAt: String,
    @Json(name = "user_id")
    val userId: Int?,
    @Json(name = "vcourse")
    val vcourse: VcourseX?,
    @Json(name = "vcourse_id")
    val vcourseId: Int?
){
    /**
     * Joins category names as "a, b". Returns an empty string when vcourse or categories is null,
     * and a null name is left out.
     */
    fun getCatName():String{
        var catName=""
        val size=vcourse?.categories?.size
        if (size != null) {
            for(i in 0 until size){
                vcourse?.categories?.get(i)?.name?.let { catName += "$it, " }
            }
            // Trims the separator left after the last name, so "Math, Art, " becomes "Math, Art".
            if(catName.endsWith(", "))catName=catName.removeSuffix(", ")
        }
        return catName
    }

    val getTitle:String?
        get() {
            // The language is read from global state on every access, so the title can change
            // between calls.
            return if (CourseModule.languageSelected == Language.EN){
                vcourse?.name
            }else{
                // Non-English prefers hindiName and falls back to name, giving null only when
                // vcourse or both names are null.
                vcourse?.hindiName?:vcourse?.name
            }
        }
}
