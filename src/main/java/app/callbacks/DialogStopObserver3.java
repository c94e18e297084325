/*
 * Stops the app-wide progress dialog when an error string arrives.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

public final class DialogStopObserver3<T> implements Observer<String> {
    public static final DialogStopObserver3 instance = new DialogStopObserver3<>();

    @Override
    public final void onChanged(String error) {
        // Null or empty strings are ignored, so the dialog keeps showing for them.
        if (error != null && error.length() > 0) {
            MyApplication.Companion.dialogStop();
        }
    }
}
