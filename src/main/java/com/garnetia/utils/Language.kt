package com.garnetia.utils

/**
 * The app and the course module pick their content language from the same two values.
 */
typealias Language = com.evriro.mycoursemodule.utils.Language
