/*
 * Logs out by clearing shared preferences except the selected language. It then opens login and
 * finishes this activity and those below it in its task.
 */
package app.callbacks

import com.garnetia.activities.LogoutListener
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref

class LogoutRunnable2(private val owner: LogoutListener): Runnable{

    override fun run() {
        // The language is read before clearing so it can be written back afterwards.
        SharePref.getSharePreferenceStringValue("selected_language").apply {
            SharePref.clearSharedPreference()
            SharePref.saveSharedPreferenceStringValue("selected_language", this)
        }
        Navigations.goToLogin(owner.activity, true)
        owner.activity.finishAffinity() }
}
