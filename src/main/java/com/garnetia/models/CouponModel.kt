/*
 * Carries a coupon code, discount type, value and raw details JSON string.
 */
package com.garnetia.models

data class CouponModel(
    var code:String,
    var discountType:Int,
    var value:Double,
    var couponDetailsJson:String
)
