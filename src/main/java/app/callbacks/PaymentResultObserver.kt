/*
 * Handles the payment order response after closing the progress dialog. A non-empty string starts
 * the Razorpay payment with that string, and an empty one shows an error dialog.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.TransactionCompleteActivity
import com.garnetia.dialogs.DialogInfo

class PaymentResultObserver<T>(val activity: TransactionCompleteActivity) : Observer<T> {
    override fun onChanged(data: T) {
        val response = data as String
        MyApplication.dialogStop()
        // Only the exact empty string counts as failure. Any other text, whitespace included, goes
        // to startRazorpayPayment.
        if (response != "")
            activity.startRazorpayPayment(response)
        else
            DialogInfo.showErrorDialog(
                activity, activity.getString(R.string.some_error_occurred),
                activity.getString(R.string.error),
                ActivityFinishClickListener(this),
                activity.getString(R.string.ok)
            )
    }
}
