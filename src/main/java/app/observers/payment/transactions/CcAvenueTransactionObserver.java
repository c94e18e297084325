/*
 * Observes the CC Avenue transaction response. Once a non-null one arrives, it asks the
 * transactions activity to fetch the transaction list again, passing true.
 */
package app.observers.payment.transactions;

import androidx.lifecycle.Observer;

import com.evriro.mycoursemodule.course.payment.transactions.MyTransactionsActivity;
import com.evriro.mycoursemodule.data.CCAvenueTransactionResponseModel;

public final class CcAvenueTransactionObserver<T> implements Observer {
    public final MyTransactionsActivity activity;

    @Override
    public void onChanged(Object o) {
        // Only the presence of the response matters; its fields are not read, and a null emission
        // triggers no fetch.
        CCAvenueTransactionResponseModel response=(CCAvenueTransactionResponseModel) o;
        if (response!=null)
        {
            //fetch transactions now
            activity.fetchTransactions(true);
        }
    }

    public CcAvenueTransactionObserver(MyTransactionsActivity activity) {
        super();
        this.activity=activity;

    }
}
