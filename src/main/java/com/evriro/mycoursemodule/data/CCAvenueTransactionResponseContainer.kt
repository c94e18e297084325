/*
 * Moshi wrapper that reads the transaction model from the order_details JSON object, null when
 * absent.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CCAvenueTransactionResponseContainer(
    @Json(name = "order_details") val ccAvenueTransactionResponse: CCAvenueTransactionResponseModel? = null
)
