/*
 * Handles a non-empty message from a password update: it stops the dialog, clears the saved access
 * token in reset mode, and shows the message in a success dialog.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.R;
import com.garnetia.activities.UpdatePasswordActivity;
import com.garnetia.dialogs.DialogInfo;
import com.garnetia.utils.SharePref;

public final class UpdatePasswordObserver<T> implements Observer<String> {

    public final UpdatePasswordActivity activity;

    public UpdatePasswordObserver(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String s) {
        if (s != null && s.length() > 0) {
            MyApplication.Companion.dialogStop();
            // The token is replaced by an empty string only when getResetPassword is true;
            // otherwise it is left as it is.
            if (activity.getResetPassword()) {
                SharePref.INSTANCE.saveSharedPreferenceStringValue("access_token", "");
            }
            // The listener gets this observer, so its click can reach the activity field.
            DialogInfo.INSTANCE.showSuccessDialog(activity, s, activity.getString(R.string.success), new ResetPasswordDialogClickListener(this));
        }
    }
}
