/*
 * Handles a 401 seen on the splash screen: on the UI thread it stops the splash progress bar,
 * leaves full-screen mode and shows AppHelper's blocked-user action with the blocked title and
 * message.
 */
package com.garnetia.activities

import app.helpers.AppHelper
import com.garnetia.R
import com.garnetia.utils.extFunctions.isActivityNotFullScreen
import com.garnetia.utils.extFunctions.unSetFullScreen

import kotlinx.android.synthetic.main.activity_splash.*

import org.jetbrains.anko.AnkoAsyncContext

class SplashLogoutTask(val activity: SplashActivity): (AnkoAsyncContext<SplashActivity>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<SplashActivity>) {
        activity.runOnUiThread {
            activity.progressBar.end()
            if (!isActivityNotFullScreen(activity)) {
                unSetFullScreen(activity)
            }
            AppHelper.blockedUserAction(activity, R.string.blocked_text, R.string.blocked_msg)
        }
    }

}
