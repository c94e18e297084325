package com.garnetia.utils

/**
 * The app formats dates with the course module's helper.
 */
typealias MyDateTimeUtils = com.evriro.mycoursemodule.utils.MyDateTimeUtils
