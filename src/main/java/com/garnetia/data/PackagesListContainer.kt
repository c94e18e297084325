/*
 * Maps the JSON "package" key, a Kotlin keyword, to packages; null when absent.
 */
package com.garnetia.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackagesListContainer(
    @Json(name = "package")
    val packages: List<PackageModel>? = null
)
