/*
 * Integer codes that tell a flat coupon discount from a percentage one.
 */
package com.evriro.mycoursemodule.utils

object CouponDiscountTypes {
    const val FLAT = 1
    const val PERCENTAGE = 2
}
