/*
 * Reacts to a checksum result by logging both values, storing the checksum under the CHECKSUMHASH
 * key in the activity's parameter map, recording the checksum transaction on the activity and then
 * starting payment with that transaction.
 */
package app.callbacks;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.garnetia.activities.TransactionCompleteActivity;
import com.garnetia.models.CheckSumModel;

public final class ChecksumObserver<T> implements Observer<CheckSumModel> {
    public final TransactionCompleteActivity activity;

    @Override
    public final void onChanged(CheckSumModel check_sumModel) {
        Log.d("CHECKSUM__", new StringBuilder().append(check_sumModel.getCheckSum()).append("\n").append(check_sumModel.getCheckSumTransaction()).toString());
        activity.getParamMap().put("CHECKSUMHASH", check_sumModel.getCheckSum());
        activity.setChecksumTransaction(check_sumModel.getCheckSumTransaction());
        // Runs last, after the map entry and the stored transaction have been set.
        activity.initPayment(check_sumModel.getCheckSumTransaction());
    }

    public ChecksumObserver(TransactionCompleteActivity activity) {
        this.activity = activity;
    }
}
