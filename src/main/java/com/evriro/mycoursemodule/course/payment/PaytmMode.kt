package com.evriro.mycoursemodule.course.payment

/**
 * Which Paytm environment the course payments use: the staging one until this is set to PRODUCTION.
 */
object PaytmMode {
    const val PRODUCTION = "production"
    var paytmMode = "staging"
}
