/*
 * Forwards a tap on the pay button to the payment activity's apiCallBuyCoursePlaceOrder; the
 * listener keeps no state besides that activity reference.
 */
package app.observers.payment;

import android.view.View;

import com.evriro.mycoursemodule.course.payment.PaymentActivity;

public final class PayButtonClickListener implements View.OnClickListener {
    public final PaymentActivity activity;

    @Override
    public final void onClick(View view) {
        activity.apiCallBuyCoursePlaceOrder();
    }

    public PayButtonClickListener(PaymentActivity activity) {
        super();
        this.activity=activity;

    }
}
