/*
 * Holds one coupon decoded by Moshi from JSON, mapping snake_case keys to properties. Every field
 * is optional, and discountType falls back to 1 when its key is absent.
 */
package com.evriro.mycoursemodule.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponModel constructor(

	@Json(name = "id")
	val couponId: Int? = null,

	@Json(name = "discount_type")
	val discountType: Int = 1,

	@Json(name = "discount_value")
	val discountValue: Double? = null,

	@Json(name = "code")
	val couponCode: String? = null,

	@Json(name = "for")
	val couponFor: Int? = null,

	@Json(name = "category_id")
	val couponCategoryId: Int? = null,

	@Json(name = "package_id")
	val couponPackageId: Int? = null,

	@Json(name = "subscription_id")
	val couponSubscriptionId: Int? = null
)
