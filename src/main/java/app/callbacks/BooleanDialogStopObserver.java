/*
 * Shared stateless LiveData observer that dismisses the app-wide dialog on every change. The value
 * is cast to Boolean, so a non-Boolean throws, but it is never consulted.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

public final class BooleanDialogStopObserver<T> implements Observer {
    public static final BooleanDialogStopObserver INSTANCE = new BooleanDialogStopObserver<>();

    @Override
    public void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
        MyApplication.Companion.dialogStop();
    }
}
