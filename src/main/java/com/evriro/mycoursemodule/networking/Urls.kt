/*
 * Gathers the course module's endpoint paths as compile-time string constants, which are inlined
 * at each use. Most are relative paths under a "video-course/" or "version-2/" prefix.
 */
package com.evriro.mycoursemodule.networking

object Urls {

    const val MY_COURSES = "video-course/user/my-courses"
    const val COURSE_LISTING = "video-course/courses"
    /**
     * Names the same user resource as MY_COURSES but under the version-2 prefix, and both
     * constants exist side by side.
     */
    const val MY_COURSES_V2 = "version-2/user/my-courses"
    const val COURSE_SCHEDULE_CHAPTERS = "video-course/courses/chapters"
    const val CHAPTER_TOPICS_LISTING = "video-course/chapter/details"
    const val CHAPTER_COMPLETE_STATUS = "video-course/chapter/complete-status"
    const val UPDATE_TOPIC_UNLOCK_STATUS = "video-course/user/update-topic-unlock"
    const val TOPIC_DETAILS = "video-course/topic/details"
    const val MARK_TOPIC_COMPLETED = "video-course/topic/mark-comlete"
    const val VIMEO_VIDEO_DETAIL = "version-2/vimeo-details"
    const val BUY_COURSE_PLACE_ORDER = "video-course/transactions"
    const val COURSE_DETAILS = "video-course/courses/details"
    const val PAYTM_GENERATE_CHECKSUM = "video-course/transactions/paytm-get-checksum"
    const val PAYTM_TRANSACTION_STATUS_CHECK = "video-course/transactions/paytm-payment-response"
    const val CC_AVENUE_TRANSACTION_STATUS_CHECK =
            "video-course/transactions/check-order-status"
    const val APPLY_PROMO_CODE = "video-course/coupons/apply"
    /**
     * Holds the same string as BUY_COURSE_PLACE_ORDER, but as a separate constant, so editing one
     * leaves the other unchanged.
     */
    const val MY_TRANSACTIONS = "video-course/transactions"
    const val PACKAGE_DETAIL = "video-course/courses/package"
    /**
     * Unlike APPLY_PROMO_CODE, this path has no video-course prefix, so the two coupon constants
     * point at different paths.
     */
    const val PACKAGE_APPLY_COUPON = "coupons/apply"
    const val COURSE_FREE_DEMO_DETAILS = "video-course/courses/free-demo"
    const val SAVE_TRANSACTION = "version-2/transactions"
    /**
     * This is the only full https URL here, pointing at Razorpay's API rather than being a
     * relative path like the rest.
     */
    const val RAZORPAY_ORDERID="https://api.razorpay.com/v1/orders"
    const val RAZORPAY_PAYMENT_STATUS="version-2/transactions/check-razorpay-response"
    const val RAZORPAY_PAYMENT_CANCEL="version-2/transactions/payment-cancel"
    const val QUIZ_PAUSE="video-course/quizzes/pause"
    const val QUIZ_SAVE="video-course/quizzes/save"
    const val QUIZ_STATS="video-course/quizzes/stats"
    const val QUIZ_SOLUTION="video-course/quizzes/solution"
    const val QUIZ_REPORT_QUESTION="video-course/quizzes/report-question"
}
