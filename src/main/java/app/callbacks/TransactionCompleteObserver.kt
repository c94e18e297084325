/*
 * Observes order details after a transaction, marks the course details for refresh and passes the
 * order to the activity to display.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.activities.TransactionCompleteActivity
import com.garnetia.models.OrderDetailsModel
import com.evriro.mycoursemodule.utils.RefreshFlags

class TransactionCompleteObserver<T>(val activity: TransactionCompleteActivity) :Observer<Any>{
    override fun onChanged(t: Any) {
        val orderDetailsModel = t as OrderDetailsModel
        // Set before setValues runs.
        RefreshFlags.isCourseDetailsRefreshRequired = true
        activity.setValues(orderDetailsModel)
    }
}
