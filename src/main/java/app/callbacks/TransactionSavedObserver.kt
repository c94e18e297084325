/*
 * Runs once a transaction is saved. It closes the progress dialog and opens the
 * transaction-complete screen with the package, the discounted value, the gateway, and the saved
 * order's ids and dates. It then finishes the payment selection screen.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.PaymentSelectionActivity
import com.garnetia.models.SaveTransactionModel
import com.garnetia.utils.Navigations

class TransactionSavedObserver<T>(val activity: PaymentSelectionActivity) : Observer<T> {
    override fun onChanged(data: T) {
        val response = data as SaveTransactionModel
        MyApplication.dialogStop()
        // currentPackageModel must be set by this point, because each !! throws if it is null.
        Navigations.goToTransactionCompleteActivity(
            activity,
            activity.currentPackageModel!!, response.orderId.toString(), activity.valueAfterDiscount,
            activity.selectedGateway, response.purchasedAt, response.expireAt,
            activity.currentPackageModel!!.packagename, response.transactionId
        )
        activity.finish()
    }
}
