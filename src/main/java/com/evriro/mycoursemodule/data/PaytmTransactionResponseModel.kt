/*
 * Maps the upper-case keys of a Paytm transaction reply onto readable fields, all kept as nullable
 * strings.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * TXNAMOUNT stays text, not a number.
 */
@JsonClass(generateAdapter = true)
data class PaytmTransactionResponseModel(
    @Json(name = "TXNID")
    val txnId: String? = null,
    @Json(name = "STATUS")
    val status: String? = null,
    @Json(name = "TXNAMOUNT")
    val amount: String? = null,
    @Json(name = "RESPMSG")
    val responseMessage: String? = null
)
