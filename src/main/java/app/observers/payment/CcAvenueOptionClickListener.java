/*
 * Handles a tap on the CC Avenue payment option. It tints that option's icon with the primary
 * color and dims the Paytm and Razorpay icons to grey. It then records "cc-avenue" as the
 * activity's chosen payment SDK.
 */
package app.observers.payment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.course.payment.PaymentActivity;

public final class CcAvenueOptionClickListener implements View.OnClickListener {
    public final PaymentActivity activity;

    @Override
    public final void onClick(View view) {
        // The three icons form a one-of-three highlight. Each option listener tints its own icon
        // and greys the other two, so the last option tapped is the only one shown in the primary
        // color.
        activity.getBinding().imgCcAvenueOption.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorPrimary));
        activity.getBinding().imgPaytmOption.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorDimTextGrey));
               activity.getBinding().imgRazorpayOption.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorDimTextGrey));
        // The Paytm and Razorpay listeners call this same setter with "paytm" and "razorpay", so
        // each tap overwrites the previous choice.
        activity.setPaymentSdk("cc-avenue");
    }

    public CcAvenueOptionClickListener(PaymentActivity activity) {
        super();
        this.activity=activity;

    }
}
