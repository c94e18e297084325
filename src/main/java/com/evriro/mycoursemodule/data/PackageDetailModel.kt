/*
 * Wrapper decoding a response whose packages key must be present, since the field is non-null.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageDetailModel(
    @Json(name = "packages") val packages: Packages
)
