/*
 * Handles a tap on the Paytm payment option. It tints the Paytm icon with the primary color, dims
 * the CC Avenue and Razorpay icons to grey, and records "paytm" as the activity's chosen payment
 * SDK.
 */
package app.observers.payment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.course.payment.PaymentActivity;

public final class PaytmOptionClickListener implements View.OnClickListener {
    public final PaymentActivity activity;

    @Override
    public final void onClick(View view) {
        // The order of the three tints does not matter; only the final color of each icon counts,
        // and exactly one icon ends in the primary color.
        activity.getBinding().imgPaytmOption.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorPrimary));
                activity.getBinding().imgCcAvenueOption.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorDimTextGrey));
               activity.getBinding().imgRazorpayOption.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorDimTextGrey));
        // The CC Avenue and Razorpay listeners write "cc-avenue" and "razorpay" through the same
        // setter, so each tap replaces the previous choice.
        activity.setPaymentSdk("paytm");
    }

    public PaytmOptionClickListener(PaymentActivity activity) {
        super();
        this.activity=activity;

    }
}
