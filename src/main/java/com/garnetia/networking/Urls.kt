/*
 * Holds endpoint paths; the absolute payment order URL replaces the base URL when passed through
 * @Url.
 */
package com.garnetia.networking

object Urls {
    /**
     * No leading slash, so each path appends after the base URL's /api/ segment instead of
     * replacing it.
     */
    const val SLIDER_IMAGES = "sliders/dashboard"
    const val ENROLLED_COURSES_LIST = "user/my-enrolled-courses"
    const val POPULAR_COURSES_LIST = "user/popular-courses"
    const val TEST_SERIES_PACKAGES_LIST = "package"
    const val MY_PURCHASED_PACKAGES_LIST_CONTINUE_PREPARING = "user-package"
    const val QUIZZES_LIST = "quizzes/dashboard"

    const val RAZORPAY_ORDERID = "https://api.razorpay.com/v1/orders"
    const val RAZORPAY_PAYMENT_STATUS = "version-2/transactions/check-razorpay-response"
    const val RAZORPAY_PAYMENT_CANCEL = "version-2/transactions/payment-cancel"

    const val SUBMIT_FEEDBACK = "version-2/feedback/submit"
    const val GET_FEEDBACK = "version-2/feedback"
}
