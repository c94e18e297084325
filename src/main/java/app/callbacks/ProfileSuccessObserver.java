/*
 * LiveData observer for a profile success message. It stops the progress dialog and shows a
 * success dialog whose button is handled by ProfileSuccessClickListener.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.R;
import com.garnetia.activities.ProfileActivity;
import com.garnetia.dialogs.DialogInfo;

public final class ProfileSuccessObserver<T> implements Observer {
    public final ProfileActivity activity;

    public ProfileSuccessObserver(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onChanged(Object obj) {
        String message = (String) obj;
        // Null or empty messages are ignored, leaving the dialog running and the temp flag
        // unchanged.
        if (message != null && message.length() > 0) {
            MyApplication.Companion.dialogStop();
            DialogInfo.INSTANCE.showSuccessDialog(this.activity, message, this.activity.getString(R.string.success), new ProfileSuccessClickListener(this));
            // The temp flag is cleared only after a non-empty message has been shown.
            this.activity.setTempSet(false);
        }
    }
}
