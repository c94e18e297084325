package com.evriro.mycoursemodule.course.payment.ccAvenue.utility

/**
 * The merchant's CC Avenue account (placeholders, like the Razorpay keys) and the course backend's
 * pages CC Avenue returns to.
 */
object MerchantDetails {
    const val ACCESS_CODE = "YOUR_CCAVENUE_ACCESS_CODE"
    const val MERCHANT_ID = "YOUR_CCAVENUE_MERCHANT_ID"
    const val CURRENCY = "INR"
    const val REDIRECT_CANCEL_URL = "https://courses.example/api/video-course/transactions/ccavenue-response"
    const val GET_RSA_URL = "https://courses.example/api/video-course/transactions/ccavenue-rsa-key"
}
