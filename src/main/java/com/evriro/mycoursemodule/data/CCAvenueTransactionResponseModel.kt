/*
 * Moshi model pairing an integer payment_status with nested gateway details; the status defaults
 * to 2 when absent.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CCAvenueTransactionResponseModel(
    @Json(name = "payment_status") val paymentStatus: Int = 2,
    @Json(name = "gateway_response") val gatewayResponse: CCAvenueTransactionResponseGatewayModel? = null
)
