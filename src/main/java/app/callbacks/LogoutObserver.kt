/*
 * Logs the splash activity out when the observed value is true. False does nothing, and a null or
 * non-Boolean value fails the cast.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.activities.SplashActivity

class LogoutObserver<T>(private val activity: SplashActivity): Observer<T> {
    override fun onChanged(value: T) {
        val shouldLogout = value as Boolean
        if (shouldLogout) {
            activity.logout()
        }
    }
}
