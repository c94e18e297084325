/*
 * Generic Moshi envelope: status flag (false when absent), optional message and a nullable typed
 * payload.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse<T> (

    val _status: Boolean = false,

    val _message: String? = null,

    val _data: T?
)
