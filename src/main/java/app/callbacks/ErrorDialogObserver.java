/*
 * Shows an error message from QuizActivity in an error dialog whose OK button dismisses it through
 * the shared DismissDialogClickListener.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.R;
import com.garnetia.activities.QuizActivity;
import com.garnetia.dialogs.DialogInfo;

public final class ErrorDialogObserver<T> implements Observer<String> {

    public final QuizActivity activity;

    public ErrorDialogObserver(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String s) {
        // Null and empty strings are skipped, so resetting the message to empty shows nothing and
        // does not stop the application dialog.
        if (s != null && s.length() > 0) {
            MyApplication.Companion.dialogStop();
            DialogInfo.INSTANCE.showErrorDialog(activity, s, activity.getString(R.string.error), DismissDialogClickListener.instance, activity.getString(R.string.ok));
        }
    }
}
