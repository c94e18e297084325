/*
 * Reloads the practice fragment whenever the observed value is true. A null or non-Boolean value
 * makes the cast throw.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.activities.HomeActivity

class HomeFlagObserver<T>(private val activity: HomeActivity): Observer<Any?>{
    override fun onChanged(t: Any?) {
        val boolean = t as Boolean
        if (boolean)
            activity.reloadPracticeFragment() }
}
