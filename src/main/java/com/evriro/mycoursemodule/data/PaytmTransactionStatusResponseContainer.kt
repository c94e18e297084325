/*
 * Wraps the nested paytm_response object so its fields parse through
 * PaytmTransactionResponseModel's own Moshi adapter.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaytmTransactionStatusResponseContainer(
    @Json(name = "paytm_response")
    val paytmResponse: PaytmTransactionResponseModel? = null
)
