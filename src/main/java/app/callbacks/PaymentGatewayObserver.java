/*
 * LiveData observer for the active payment gateway list. It stops the progress dialog, adds the
 * gateways to the activity's list and rebuilds the gateway adapter.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.activities.PaymentSelectionActivity;

import java.util.ArrayList;

public final class PaymentGatewayObserver<T> implements Observer {
    public final PaymentSelectionActivity activity;

    public PaymentGatewayObserver(PaymentSelectionActivity paymentSelectionActivity) {
        this.activity = paymentSelectionActivity;
    }

    @Override
    public void onChanged(Object obj) {
        ArrayList list = (ArrayList) obj;
        MyApplication.Companion.dialogStop();
        // Items are appended, not replaced, so each emission adds to what earlier ones left.
        activity.getArrayListActivePaymentGateway().addAll(list);
        activity.setActivePaymentGatewayAdapter();
    }
}
