/*
 * Receives the checksum response for a Paytm payment and closes the progress dialog. It writes the
 * checksum into the activity's Paytm parameter map under CHECKSUMHASH and then starts the Paytm
 * payment. The map is filled before initPaymentPaytm is called.
 */
package app.observers.payment;

import androidx.lifecycle.Observer;

import com.evriro.mycoursemodule.course.payment.PaymentActivity;
import com.evriro.mycoursemodule.data.PaytmGenerateChecksumResponseContainer;
import com.evriro.mycoursemodule.dialogs.DialogInfo;

import java.util.HashMap;

public final class PaytmChecksumObserver<T> implements Observer {
    public final PaymentActivity activity;

    @Override
    public void onChanged(Object o) {
        PaytmGenerateChecksumResponseContainer container=(PaytmGenerateChecksumResponseContainer)o;
        // The dialog is dismissed before the null check, so a null response still ends the wait
        // but starts no payment.
        DialogInfo.INSTANCE.dismissProgressDialog();
        if (container!=null)
        {
            HashMap paytmParams=activity.getPaytmParams();
            if (paytmParams!=null)
            {
                String checksum=container.getChecksum();
                // A null checksum is stored as an empty string. If the activity has no parameter
                // map, no entry is written but the payment is still started.
                paytmParams.put("CHECKSUMHASH",checksum!=null ? checksum : "");
            }
            activity.initPaymentPaytm();
        }

    }

    public PaytmChecksumObserver(PaymentActivity activity) {
        super();
        this.activity=activity;
    }
}
