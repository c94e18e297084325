/*
 * Clears every stored preference while carrying the selected language across, then opens login and
 * finishes the host activity along with those below it in its task.
 */
package app.callbacks

import com.garnetia.activities.LogoutAsyncAction as Logout1
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref

/** Clears the stored preferences except the selected language and goes to login. */
class LogoutRunnable(private val host: Logout1) : Runnable {
    override fun run() {
        // Read before the clear, since clearSharedPreference would otherwise erase it.
        val langaugeValue = SharePref.getSharePreferenceStringValue(
            "selected_language"
        )
        SharePref.clearSharedPreference()
        SharePref.saveSharedPreferenceStringValue(
            "selected_language",
            langaugeValue
        )

        Navigations.goToLogin(host.activity, true)
        host.activity.finishAffinity()
    }
}
