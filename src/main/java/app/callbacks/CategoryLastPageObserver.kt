/*
 * Observes a value and stores it, cast to Int, as the lastPage of the given
 * CategoryVideosActivity.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.activities.CategoryVideosActivity

class CategoryLastPageObserver<T : Any?> : Observer<T> {

    var activity: CategoryVideosActivity

    constructor(activity: CategoryVideosActivity) {
        this.activity = activity
    }


    override fun onChanged(t: T) {
        activity.lastPage = t as Int
    }
}
