/*
 * Delivers a fetched transaction list to the screen. It clears the activity's loading indicator
 * and the shared progress dialog, then hands the list to the activity's listing adapter.
 */
package app.observers.payment.transactions;

import androidx.lifecycle.Observer;

import com.evriro.mycoursemodule.course.payment.transactions.MyTransactionListingAdapter;
import com.evriro.mycoursemodule.course.payment.transactions.MyTransactionsActivity;
import com.evriro.mycoursemodule.dialogs.DialogInfo;

import java.util.List;

public final class TransactionsListObserver<T> implements Observer {
    public final MyTransactionsActivity activity;

    @Override
    public void onChanged(Object o) {
        List transactionsList=(List)o;
        // Both loading indicators are cleared before the null check, so a null emission still ends
        // the loading state but keeps the adapter's current list.
        activity.hideLoading();
        DialogInfo.INSTANCE.dismissProgressDialog();

        if (transactionsList!=null)
        {
            MyTransactionListingAdapter adapter=activity.getTransactionListAdapter();
            // If the adapter has not been created yet, the list is dropped rather than kept for
            // later.
            if (adapter!=null)
            {
                adapter.setTransactions(transactionsList);
            }
        }

    }

    public TransactionsListObserver(MyTransactionsActivity activity) {
        super();
        this.activity=activity;

    }
}
