/*
 * Unwraps a coupon-apply response's coupon key into a CouponModel, which is null when the key is
 * absent.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponApplyResponseContainer(
    @Json(name = "coupon")
    val coupon: CouponModel? = null
)
