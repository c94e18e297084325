/*
 * Shared observer that stops the application dialog on every Boolean update and ignores the value
 * itself, null included.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

public final class DialogStopObserver<T> implements Observer<Boolean> {
    public static final DialogStopObserver instance = new DialogStopObserver();

    @Override
    public void onChanged(Boolean bool) {
        MyApplication.Companion.dialogStop();
    }
}
