/*
 * Opens the home activity and finishes the intro activity when the emitted string is non-empty. An
 * empty string does nothing.
 */
package app.intro

import androidx.lifecycle.Observer
import com.garnetia.appIntro.AppIntroActivity
import com.garnetia.utils.Navigations

class NonEmptyStringObserver<T>(private val activity: AppIntroActivity): Observer<T> {
    override fun onChanged(t: T) {
        (t as String).let { str ->
            if (str.isNotEmpty()) {
                Navigations.gotoHomeActivity(activity)
                activity.finish()
            }
        }
    }
}
