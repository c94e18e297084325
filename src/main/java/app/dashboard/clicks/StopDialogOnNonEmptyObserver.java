package app.dashboard.clicks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

/**
 * An [Observer] that stops the dialog when it receives a non-empty [String]
 */
public final class StopDialogOnNonEmptyObserver<T> implements Observer {
    public static final StopDialogOnNonEmptyObserver INSTANCE = new StopDialogOnNonEmptyObserver<>();

    @Override
    public void onChanged(Object o) {
        String s = (String) o;
        if (s != null && !s.isEmpty()) {
            MyApplication.Companion.dialogStop();
        }
    }
}
