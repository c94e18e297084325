/*
 * Logs the user out by clearing all preferences except the selected language, then opens login and
 * finishes the task's activities.
 */
package app.callbacks

import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref

class LogoutRunnable3(val owner: KeepObservingDashboardCallback) : Runnable {
    override fun run() {
        // Read before clearing, because clearSharedPreference would erase it.
        val language: String = SharePref.getSharePreferenceStringValue("selected_language")
        SharePref.clearSharedPreference()
        SharePref.saveSharedPreferenceStringValue("selected_language", language)
        Navigations.goToLogin(
            owner.outer.dashboard.activity,
            true
        )
        owner.outer.dashboard.activity.finishAffinity()
    }
}
