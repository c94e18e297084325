/*
 * Reacts to a string emitted after a payment: it closes the progress dialog and asks the activity
 * to show its payment-success dialog.
 */
package app.observers.payment;

import androidx.lifecycle.Observer;

import com.evriro.mycoursemodule.course.payment.PaymentActivity;
import com.evriro.mycoursemodule.dialogs.DialogInfo;

public final class PaymentSuccessObserver<T> implements Observer {
    public final PaymentActivity activity;

    @Override
    public void onChanged(Object o) {
        // The emitted value must be a String or null; any other type fails this cast.
        String s=(String)o;
        DialogInfo.INSTANCE.dismissProgressDialog();
        activity.showPaymentSuccessDialog();
    }

    public PaymentSuccessObserver(PaymentActivity activity) {
        super();
        this.activity=activity;
    }
}
