/*
 * Stateless observer that closes the app-wide progress dialog on every change of the observed
 * Boolean.
 */
package app.currentaffairs.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

public final class DialogDismissVideoObserver<T> implements Observer {
    public final static DialogDismissVideoObserver instance = new DialogDismissVideoObserver();

    public DialogDismissVideoObserver() {}

    @Override
    public void onChanged(Object obj) {
        // The cast throws ClassCastException if a non-Boolean value is emitted.
        Boolean bool = (Boolean) obj;
        MyApplication.Companion.dialogStop();
    }
}
