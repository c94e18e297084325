/*
 * Click handler that closes the transaction complete screen. Before finishing, it invokes
 * CourseModule's purchase-success callback.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.TransactionCompleteActivity;
import com.evriro.mycoursemodule.CourseModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransactionCloseClickListener implements View.OnClickListener {
    public final TransactionCompleteActivity activity;

    public TransactionCloseClickListener(TransactionCompleteActivity transactionCompleteActivity) {
        this.activity = transactionCompleteActivity;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> packageBuyedSuccess = CourseModule.INSTANCE.getPackageBuyedSuccess();
        // A null callback is skipped, so the screen closes even when no module listener was
        // registered.
        if (packageBuyedSuccess != null) {
            packageBuyedSuccess.invoke();
        }
        activity.finish();
    }
}
