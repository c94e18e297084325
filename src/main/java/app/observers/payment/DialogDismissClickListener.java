/*
 * Closes the dialog attached to the given activity through the shared DialogInfo object when the
 * bound view is clicked.
 */
package app.observers.payment;

import android.app.Activity;
import android.view.View;

import com.evriro.mycoursemodule.course.payment.PaymentActivity;
import com.evriro.mycoursemodule.dialogs.DialogInfo;

import kotlin.jvm.functions.Function2;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Activity activity;
    public final PaymentActivity paymentActivity;


    @Override
    public final void onClick(View view) {
        // The dismissal uses the plain activity field, not paymentActivity; the caller decides
        // whether the two refer to the same screen.
        DialogInfo.INSTANCE.dismissDialog(activity);
    }


    public DialogDismissClickListener(Activity activity,PaymentActivity paymentActivity, Function2 function) {
        super();
        this.activity=activity;
        this.paymentActivity=paymentActivity;
    }
}
