package com.evriro.mycoursemodule.course.payment.ccAvenue.utility

/**
 * Names of the extras the CC Avenue payment screen reads.
 */
object AvenuesParams {
    const val ACCESS_CODE = "access_code"
    const val MERCHANT_ID = "merchant_id"
    const val ORDER_ID = "order_id"
    const val CURRENCY = "currency"
    const val AMOUNT = "amount"
    const val REDIRECT_URL = "redirect_url"
    const val CANCEL_URL = "cancel_url"
    const val RSA_KEY_URL = "rsa_key_url"
}
