/*
 * Sets, clears and tests FLAG_FULLSCREEN on an activity's window, which hides or restores the
 * status bar.
 */
package com.garnetia.utils.extFunctions

import android.app.Activity
import android.view.WindowManager

/**
 * Hides the status bar over the activity's window.
 */
fun setFullScreen(activity: Activity) {
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
}

fun unSetFullScreen(activity: Activity) {
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

/**
 * Infix and binds tighter than ==, so the flag is masked before the comparison with 0.
 */
fun isActivityNotFullScreen(activity: Activity): Boolean =
    activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == 0
