/*
 * Observer that stores each emitted value, cast to Int, as the lastPage of the given
 * TransactionHistoryActivity.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.activities.TransactionHistoryActivity

class TransactionLastPageObserver<T : Any?> : Observer<T> {

    var activity: TransactionHistoryActivity

    constructor(activity: TransactionHistoryActivity) {
        this.activity = activity
    }


    override fun onChanged(t: T) {
        activity.lastPage = t as Int
    }
}
