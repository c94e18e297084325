package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

/**
 * An [Observer] that stops the dialog when it receives a non-empty [String]
 */
public final class StopDialogOnMessageObserver<T> implements Observer {
    public static final StopDialogOnMessageObserver INSTANCE = new StopDialogOnMessageObserver<>();

    @Override
    public void onChanged(Object o) {
        String s = (String) o;
        if (s != null && !s.isEmpty()) {
            MyApplication.Companion.dialogStop();
        }
    }
}
