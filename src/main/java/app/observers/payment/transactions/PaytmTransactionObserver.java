/*
 * Observes the Paytm transaction response and, when a non-null one arrives, tells the transactions
 * activity to fetch the transaction list again with true.
 */
package app.observers.payment.transactions;

import androidx.lifecycle.Observer;

import com.evriro.mycoursemodule.course.payment.transactions.MyTransactionsActivity;
import com.evriro.mycoursemodule.data.PaytmTransactionResponseModel;

public final class PaytmTransactionObserver<T> implements Observer {
    public final MyTransactionsActivity activity;

    @Override
    public void onChanged(Object o) {
        // The response contents are ignored here; a null value leaves the list as it is.
        PaytmTransactionResponseModel response=(PaytmTransactionResponseModel) o;
        if (response!=null)
        {
            //fetch transactions now
            activity.fetchTransactions(true);
        }
    }

    public PaytmTransactionObserver(MyTransactionsActivity activity) {
        super();
        this.activity=activity;

    }
}
