/*
 * A generic Moshi response envelope holding a status, a message, a notification flag and a payload
 * of type T.
 */
package com.garnetia.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse<T>(
    val _status: Boolean = false,
    val _message: String? = null,
    @Json(name = "notification")
    val _notification: Boolean? = null,
    val _data: T?
)
