/*
 * Click handler for the success dialog shown by TransactionCompleteObserver2. It fires
 * CourseModule's purchase-success callback, then finishes the transaction screen.
 */
package app.callbacks;

import android.view.View;

import com.evriro.mycoursemodule.CourseModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SuccessDialogClickListener implements View.OnClickListener {
    public final TransactionCompleteObserver2 observer;

    public SuccessDialogClickListener(TransactionCompleteObserver2 transactionCompleteObserver) {
        this.observer = transactionCompleteObserver;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> packageBuyedSuccess = CourseModule.INSTANCE.getPackageBuyedSuccess();
        // The callback is optional, and the screen still closes when it is unset.
        if (packageBuyedSuccess != null) {
            packageBuyedSuccess.invoke();
        }
        observer.activity.finish();
    }
}
