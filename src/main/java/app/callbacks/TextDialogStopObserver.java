/*
 * Singleton LiveData observer that dismisses the global dialog for a non-empty String message.
 * Null and empty strings are skipped.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

public final class TextDialogStopObserver<T> implements Observer {
    public static final TextDialogStopObserver INSTANCE = new TextDialogStopObserver<>();

    @Override
    public void onChanged(Object obj) {
        String message = (String) obj;
        if (message != null && message.length() > 0) {
            MyApplication.Companion.dialogStop();
        }
    }
}
