package com.garnetia.utils

import android.content.Context
import unnamed.isNetConnected

/**
 * The screens' online check before a request. The check itself is Context.isNetConnected.
 */
object ConnectionDetector {

    fun isConnectingToInternet(context: Context): Boolean = context.isNetConnected()
}
