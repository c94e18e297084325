/*
 * LiveData observer that runs when a transaction completes. It flags course details for refresh,
 * stops the progress dialog and shows a success dialog.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.R;
import com.garnetia.activities.TransactionCompleteActivity;
import com.garnetia.dialogs.DialogInfo;
import com.evriro.mycoursemodule.utils.RefreshFlags;

public final class TransactionCompleteObserver2<T> implements Observer {
    public final TransactionCompleteActivity activity;

    public TransactionCompleteObserver2(TransactionCompleteActivity transactionCompleteActivity) {
        this.activity = transactionCompleteActivity;
    }

    @Override
    public void onChanged(Object obj) {
        String message = (String) obj;
        // The refresh flag is set first, on every emission, even for a null or empty message.
        RefreshFlags.INSTANCE.setCourseDetailsRefreshRequired(true);
        MyApplication.Companion.dialogStop();
        // The listener receives this observer so that its click can reach the activity and finish
        // it.
        DialogInfo.INSTANCE.showSuccessDialog(this.activity, message, this.activity.getString(R.string.success), new SuccessDialogClickListener(this));
    }
}
