/*
 * Holds decoded topics; a JSON without a topics key leaves the list null.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreeDemoTopicsContainer(
    val topics: MutableList<TopicModel>? = null
)
