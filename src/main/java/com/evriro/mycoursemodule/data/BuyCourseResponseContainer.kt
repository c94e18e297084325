/*
 * Moshi model that reads the order id from the JSON key order_id, else null.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyCourseResponseContainer(
    @Json(name = "order_id")val orderId: String? = null
)
