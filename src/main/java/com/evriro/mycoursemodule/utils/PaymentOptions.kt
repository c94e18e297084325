/*
 * String identifiers for three payment gateways, kept as constants so callers share one spelling.
 */
package com.evriro.mycoursemodule.utils

object PaymentOptions {
    const val CC_AVENUE = "cc-avenue"
    const val RAZOR_PAY = "razorpay"
    const val PAYTM = "paytm"
}
