/*
 * Shared observer that stops the application dialog only when a non-empty string arrives; null and
 * empty updates are ignored.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

public final class StringDialogStopObserver<T> implements Observer<String> {
    public static final StringDialogStopObserver instance = new StringDialogStopObserver();

    @Override
    public void onChanged(String s) {
        if (s != null && s.length() > 0) {
            MyApplication.Companion.dialogStop();
        }
    }
}
