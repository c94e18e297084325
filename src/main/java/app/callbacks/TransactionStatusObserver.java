/*
 * Observer that turns a payment status string into a status code on the transaction at the
 * activity's selected position, then refreshes that row. The list item is changed in place, so the
 * adapter only needs notifyItemChanged for that one position.
 */
package app.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetia.activities.TransactionHistoryActivity;
import com.garnetia.models.TransactionHistoryModel;

/**
 * An [Observer] that changes the status of a list item based on a [String] value
 */
public final class TransactionStatusObserver<T> implements Observer {
    public final TransactionHistoryActivity activity;

    @Override
    public void onChanged(Object o) {
        String it = (String) o;
        // "TXN_SUCCESS" gives code 1 and "PENDING" gives 3. Any other string, such as "FAILED",
        // gives 2. The value must be non-null because equals is called on it, and the selected
        // position must be a valid list index.
        if (it.equals("TXN_SUCCESS")) {
            TransactionHistoryModel successTransaction = this.activity.getArrayListTransaction().get(this.activity.getSelectedPosition());
            successTransaction.setPaymentStatus(1);
        } else if (it.equals("PENDING")) {
            TransactionHistoryModel pendingTransaction = this.activity.getArrayListTransaction().get(this.activity.getSelectedPosition());
            pendingTransaction.setPaymentStatus(3);
        } else {
            TransactionHistoryModel failedTransaction = this.activity.getArrayListTransaction().get(this.activity.getSelectedPosition());
            failedTransaction.setPaymentStatus(2);
        }

        // With no adapter set, the refresh is skipped but the model change still stands.
        RecyclerView.Adapter adapter = this.activity.getTransactionHistoryAdapter();
        if (adapter != null) {
            int position = this.activity.getSelectedPosition();
            adapter.notifyItemChanged(position);
        }
    }

    public TransactionStatusObserver(TransactionHistoryActivity activity) {
        this.activity = activity;
    }
}
