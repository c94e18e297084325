package com.garnetia.utils

import android.content.Context
import unnamed.isNetConnected

/**
 * The online check for callers without a Context at hand. init runs in MyApplication.onCreate,
 * before any isInternetOn call.
 */
object InternetUtils {

    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun isInternetOn(): Boolean = appContext.isNetConnected()
}
