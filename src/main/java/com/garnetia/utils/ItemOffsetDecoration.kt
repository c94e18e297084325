package com.garnetia.utils

/**
 * The app's lists use the course module's decoration.
 */
typealias ItemOffsetDecoration = com.evriro.mycoursemodule.utils.ItemOffsetDecoration
