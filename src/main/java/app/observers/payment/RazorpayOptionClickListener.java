/*
 * Handles a tap on the Razorpay payment option. It tints the Razorpay icon with the primary color,
 * dims the CC Avenue and Paytm icons to grey, and records "razorpay" as the activity's chosen
 * payment SDK.
 */
package app.observers.payment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.course.payment.PaymentActivity;

public final class RazorpayOptionClickListener implements View.OnClickListener {
    public final PaymentActivity activity;

    @Override
    public final void onClick(View view) {
        // Colors come from the application context, so the result does not depend on the
        // activity's theme overlay.
        activity.getBinding().imgRazorpayOption.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorPrimary));
                activity.getBinding().imgCcAvenueOption.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorDimTextGrey));
                activity.getBinding().imgPaytmOption.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorDimTextGrey));
        // The Paytm and CC Avenue listeners call this setter with their own keys, so the most
        // recent tap decides the stored SDK.
        activity.setPaymentSdk("razorpay");
    }

    public RazorpayOptionClickListener(PaymentActivity activity) {
        super();
        this.activity=activity;

    }
}
