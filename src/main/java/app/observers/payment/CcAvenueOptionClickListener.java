package app.observers.payment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.course.payment.PaymentActivity;

/**
 * Selects CC Avenue: colours its icon with the primary colour and dims the Paytm and Razorpay
 * icons.
 */
public final class CcAvenueOptionClickListener implements View.OnClickListener {
    public final PaymentActivity activity;

    @Override
    public final void onClick(View view) {
        PaymentActivity.access$getBinding$p(activity).imgCcAvenueOption.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorPrimary));
        PaymentActivity.access$getBinding$p(activity).imgPaytmOption.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorDimTextGrey));
               PaymentActivity.access$getBinding$p(activity).imgRazorpayOption.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorDimTextGrey));
        // Overwrites any earlier choice. This value must stay distinct from "razorpay" and
        // "paytm", which the other option listeners set.
        activity.paymentSdk= "cc-avenue";
    }

    public CcAvenueOptionClickListener(PaymentActivity activity) {
        super();
        this.activity=activity;

    }
}
