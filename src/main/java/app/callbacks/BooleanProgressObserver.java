/*
 * Singleton LiveData observer that stops the global dialog whenever the observed Boolean changes,
 * whether the value is true or false.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

public final class BooleanProgressObserver<T> implements Observer {
    public static final BooleanProgressObserver INSTANCE = new BooleanProgressObserver<>();

    @Override
    public void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
        MyApplication.Companion.dialogStop();
    }
}
