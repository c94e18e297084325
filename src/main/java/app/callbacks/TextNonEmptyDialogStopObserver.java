/*
 * Singleton LiveData observer that calls dialogStop only for a String that is neither null nor of
 * length zero. Otherwise nothing happens.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

public final class TextNonEmptyDialogStopObserver<T> implements Observer {
    public static final TextNonEmptyDialogStopObserver INSTANCE = new TextNonEmptyDialogStopObserver<>();

    @Override
    public void onChanged(Object obj) {
        String message = (String) obj;
        if (message != null && message.length() > 0) {
            MyApplication.Companion.dialogStop();
        }
    }
}
