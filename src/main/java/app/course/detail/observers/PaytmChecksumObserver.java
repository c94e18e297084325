/*
 * Completes the Paytm payment setup once a checksum response arrives. It closes the progress
 * dialog, writes the returned checksum into the activity's Paytm parameter map under
 * "CHECKSUMHASH", and starts the payment. A null response only closes the dialog.
 */
package app.course.detail.observers;

import androidx.lifecycle.Observer;

import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity;
import com.evriro.mycoursemodule.data.PaytmGenerateChecksumResponseContainer;
import com.evriro.mycoursemodule.dialogs.DialogInfo;

import java.util.HashMap;

public final class PaytmChecksumObserver<T> implements Observer {
    public final CourseDetailActivity activity;

    @Override
    public void onChanged(Object o) {
        PaytmGenerateChecksumResponseContainer model = (PaytmGenerateChecksumResponseContainer) o;
        // The dialog is dismissed before the null check so it closes on both a response and a null
        // result.
        DialogInfo.INSTANCE.dismissProgressDialog();
        if (model != null) {
            HashMap generateChecksum = activity.getPaytmParams();
            if (generateChecksum != null) {
                String str = "CHECKSUMHASH";
                String checksum = model.getChecksum();
                // A missing checksum is stored as an empty string, so this key never maps to null.
                if (checksum == null) {
                    checksum = "";
                }
                generateChecksum.put(str, checksum);
            }
            activity.initPaymentPaytm();
        }
    }

    public PaytmChecksumObserver(CourseDetailActivity activity) {
        this.activity = activity;
    }
}
