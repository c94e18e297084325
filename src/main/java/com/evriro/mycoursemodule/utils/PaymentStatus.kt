package com.evriro.mycoursemodule.utils

/**
 * Int codes for payment outcomes. The values are distinct, so a status can be matched with a when.
 */
object PaymentStatus {
    const val PAYMENT_SUCCESS = 1
    const val PAYMENT_FAILURE = 2
    const val PAYMENT_PENDING = 3
}
