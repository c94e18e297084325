package app.callbacks

import com.garnetia.activities.HomeActivity
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref

/**
 * After the password was changed on another device and the local tables are cleared: keeps only
 * the selected language, goes to login and closes the task.
 */
class TablesClearedRunnable(private val owner: HomeActivity.DashboardClearClickListener) : Runnable {
    override fun run() {
        val activity = owner.activity.activity
        val language = SharePref.getSharePreferenceStringValue("selected_language")
        SharePref.clearSharedPreference()
        SharePref.saveSharedPreferenceStringValue("selected_language", language)
        Navigations.goToLogin(activity, true)
        activity.finishAffinity()
    }
}
