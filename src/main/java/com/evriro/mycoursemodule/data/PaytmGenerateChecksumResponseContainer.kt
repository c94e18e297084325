/*
 * Holds the two checksum strings of a checksum-generation response, each null when its JSON key is
 * absent.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaytmGenerateChecksumResponseContainer(
    @Json(name = "checksum")
    val checksum: String? = null,
    @Json(name = "checksum_transaction")
    val checksumTransaction: String? = null
)
