/*
 * Holds the relative request paths the networking code targets, as compile-time string constants
 * grouped loosely by feature. No value has a host or a leading slash. Paths built from VERSION
 * carry its prefix, so changing VERSION moves all of them at once. Several names share one path,
 * so the path alone cannot tell those requests apart.
 */
package com.garnetia.apiManager

object ApiEndpoints {

    /**
     * Prefix spliced into later constants by string templates. This is allowed in a const val
     * because VERSION is itself a compile-time constant; for example SEND_OTP becomes
     * "version-2/send-otp".
     */
    const val VERSION = "version-2"


    /* COMMON */
    const val CATEGORY_VIDEOS = "videos"
    const val JOBS = "jobs"
    const val DASHBOARD = "dashboard"
    const val BOOKMARKS = "bookmarks"
    /**
     * Same path as BOOKMARKS. Editing one does not change the other, so both must be kept in step
     * if the server path moves.
     */
    const val BOOKMARK_SAVE = "bookmarks"
    const val REMOVE_BOOKMARK = "bookmarks/delete"
    const val CATEGORY_VIDEO_LIST = "videos/videos"
    const val VIDEO_DETAILS = "videos/details"
    const val VIDEO_CURRENT_AFFAIRS = "videos/current-affairs"
    const val SIMILIAR_VIDEOS = "videos/similar-videos"

    const val GET_USER_PROFILE = "user"


    /* AUTHENTICATION */
    const val MOBILE_NUM_REGISTER = "$VERSION/mobile-number-register"
    const val TOPIC_OF_THE_DAY = "$VERSION/topic-practice"

    const val LOGIN = "login"
    const val SOCIAL_LOGIN = "social-login"
    const val CHECK_MOBILE_NUMBER =
        "check-mobile-number"
    const val VERIFY_PIN = "verify-otp"
    const val UPDATE_MOBILE_VERIFY =
        "app-verify-mobile-number"
    const val UPDATE_PROFILE = "user/update"
    const val UPDATE_LOGIN_INFO = "user/update-login-info"
    const val SEND_OTP = "$VERSION/send-otp"
    const val REQUEST_OTP =
        "verify-mobile-number"
    const val REGISTER = "register"
    const val GUEST_LOGIN = "guest-login"
    const val GET_STATE = "get-state"
    const val GET_CITY = "get-city"
    const val SUBMIT_PRACTICE = "practice-papers"
    const val PRACTICE_SECTIONS = "practice-papers/category"
    const val GET_PRACTICE_PAPER = "topics/details"
    /**
     * Same path as GET_SAVED_QUESTIONS. REMOVE_SAVED adds "/delete" to it, in the same way
     * REMOVE_BOOKMARK extends BOOKMARKS.
     */
    const val SAVE_QUESTION = "questions/favorites"
    const val REPORT_QUESTION = "papers/report-question"
    /**
     * Shares its path with GET_SELECTED_CATEGORIES.
     */
    const val SAVE_CATEGORIES = "user/categories"
    const val GET_SELECTED_CATEGORIES = "user/categories"
    const val GET_SAVED_QUESTIONS = "questions/favorites"
    const val REMOVE_SAVED = "questions/favorites/delete"
    const val TOPIC_BUNCHES = "topics/bunches"



    const val CHANGE_PASSWORD = "change-password"
    const val GET_PACKAGES = "sub-category"
    const val FORGOT_PASSWORD = "forgot-password"
    const val RESET_PASSWORD = "reset-password"
    const val UPDATE_NOTIFICATION_STATUS = "user/update-notification-status"
    const val UPDATE_PUSH_TOKEN = "user/update-fcm-token"
    /**
     * Same path as UPDATE_NOTIFICATION_STATUS.
     */
    const val NOTIFICATION_COUNT_CLEAR = "user/update-notification-status"
    const val CONFIGURATION = "app-configuration"
    const val TALK_TO_US = "$VERSION/payment-enquiries/submit"
    const val Category = "categories"
    const val SLIDERS = "sliders"

    const val LIVE_TEST = "$VERSION/live-tests"
    const val LIVE_TEST_ATTEMPTED = "$VERSION/live-tests/attempted"
    const val MOCK_TEST = "papers"
    const val MOCK_TEST_SUBMIT = "mock-tests"
    const val REPORTED_QUESTIONS = "reported-questions"
    const val NOTIFICATIONS = "user/notifications"



    const val QUIZ = "quizzes/quiz"
    const val QUIZ_LABELS = "quizzes/labels"
    const val QUIZZES = "quizzes"
    const val QUIZ_SAVE = "quizzes/save"
    const val QUIZ_ANALYSIS = "quizzes/stats"
    const val QUIZ_PAUSE = "quizzes/pause"


    /* PACKAGES */
    const val TEST_PAPERS = "packages"
    const val PAUSE_TEST = "mock-tests/pause"
    const val PACKAGES = "category/packages"
    const val CHECK_PURCHASE_ITEM = "user/check-purchase-item"

    const val APP_REPORTED_QUESTION = "app-reported-questions"

    /**
     * STATS, SOLUTIONS_MOCK_TEST and MY_PERFORMANCE are versioned. PAUSE_TEST and
     * MOCK_TEST_SUBMIT, under the same "mock-tests" resource, are not.
     */
    const val STATS = "$VERSION/mock-tests/stats"
    const val SOLUTIONS_MOCK_TEST = "$VERSION/mock-tests/solution"
    const val MY_PERFORMANCE = "$VERSION/mock-tests/my-performance"
    const val MY_PURCHASES = "user/my-purchases"
    const val PACKAGES_DETAILS = "category/packages/package"
    const val PACKAGES_NEW = "category/packages/new"
    const val COUPON_CODE = "coupons/apply"
    const val ACTIVE_PAYMENT_GATEWAYS = "payment-gateways"
    const val PAYTM_CHECKSUM = "transactions/paytm-get-checksum"
    const val PAYTM_PAYMENT_RESPONSE = "transactions/paytm-payment-response"
    const val ORDER_STATUS = "transactions/check-order-status"

    const val TRANSACTIONS_SAVE = "$VERSION/transactions"
    const val TRANSACTIONS = "transactions"
    /**
     * Spells the prefix out instead of using VERSION, so LIVETEST_PDF and DEEPLINKING_PACKAGE keep
     * "version-2" even if VERSION changes.
     */
    const val LIVETEST_PDF = "version-2/mock-tests/stats-pdf"

    const val DEEPLINKING_PACKAGE = "version-2/packages-deeplinking"

}
