/*
 * Singleton LiveData observer that stops the global dialog only when the emitted String is
 * non-null and non-empty. Any other value is ignored.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

public final class TextDialogDismissObserver<T> implements Observer {
    public static final TextDialogDismissObserver INSTANCE = new TextDialogDismissObserver<>();

    @Override
    public void onChanged(Object obj) {
        String message = (String) obj;
        if (message != null && message.length() > 0) {
            MyApplication.Companion.dialogStop();
        }
    }
}
