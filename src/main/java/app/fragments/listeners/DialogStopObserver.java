/*
 * LiveData observer, shared through one static instance, that calls
 * MyApplication.Companion.dialogStop only when the emitted value is a non-empty String.
 */
package app.fragments.listeners;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

public final class DialogStopObserver<T> implements Observer {
    public static final DialogStopObserver instance = new DialogStopObserver();

    @Override
    public final void onChanged(Object t) {
        String it = (String)t;
        // Neither null nor "" reaches dialogStop; a value such as "ok" does.
        if (it != null) {
            boolean notEmpty = false;
            if (it.length() > 0) {
                notEmpty = true;
            }

            if (notEmpty) {
                MyApplication.Companion.dialogStop();
            }
        }

    }
}
