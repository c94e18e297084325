/*
 * Click handler whose only action is calling savePayment() on the held PaymentSelectionActivity.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.PaymentSelectionActivity;

public final class PaymentBackClickListener implements View.OnClickListener {
    public final PaymentSelectionActivity activity;

    public PaymentBackClickListener(PaymentSelectionActivity paymentSelectionActivity) {
        this.activity = paymentSelectionActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.savePayment();
    }
}
