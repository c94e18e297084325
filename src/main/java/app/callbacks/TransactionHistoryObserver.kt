/*
 * Takes one page of transaction history. It clears the loading flag, hides the progress wheel and
 * stops the dialog, then appends the items to the activity's list before setting the adapter.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.TransactionHistoryActivity
import com.garnetia.app.R
import com.garnetia.models.TransactionHistoryModel
import com.garnetia.ui.ProgressWheel

class TransactionHistoryObserver(val activity: TransactionHistoryActivity):
    Observer<Any> {
    override fun onChanged(o: Any?) {
        @Suppress("UNCHECKED_CAST") val data: ArrayList<TransactionHistoryModel> = o as java.util.ArrayList<TransactionHistoryModel>
        activity.isLoading = false
        activity.findViewById<ProgressWheel>(R.id.pwTransaction).visibility = View.GONE
        // Page 1 starts a fresh list, and any other page adds to what is already loaded.
        if (activity.page == 1)
            activity.arrayListTransaction.clear()
        MyApplication.dialogStop()
        activity.arrayListTransaction.addAll(data)
        activity.setTransactionAdapter()
    }
}
