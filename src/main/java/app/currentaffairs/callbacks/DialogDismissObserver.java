/*
 * Stateless observer whose every change, whatever the Boolean value, closes the app-wide progress
 * dialog.
 */
package app.currentaffairs.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

public final class DialogDismissObserver<T> implements Observer {
    /**
     * One shared instance is enough because the observer holds no state.
     */
    public final static DialogDismissObserver instance = new DialogDismissObserver();

    public DialogDismissObserver() {}

    @Override
    public void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        MyApplication.Companion.dialogStop();
    }
}
