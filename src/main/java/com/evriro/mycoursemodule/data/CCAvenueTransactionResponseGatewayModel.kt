/*
 * Moshi model for the gateway_response object, holding order_id and tracking_id as nullable
 * strings.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CCAvenueTransactionResponseGatewayModel(

    @Json(name = "order_id") val orderId: String? = null,

    @Json(name = "tracking_id") val trackingId: String? = null
)
