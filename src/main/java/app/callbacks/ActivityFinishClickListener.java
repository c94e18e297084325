/*
 * Click handler that closes the activity belonging to the held PaymentResultObserver, fetching
 * that activity when the click happens.
 */
package app.callbacks;

import android.view.View;

public final class ActivityFinishClickListener implements View.OnClickListener {
    public final PaymentResultObserver observer;

    public ActivityFinishClickListener(PaymentResultObserver paymentResultObserver) {
        this.observer = paymentResultObserver;
    }

    @Override
    public final void onClick(View view) {
        observer.getActivity().finish();
    }
}
