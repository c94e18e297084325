/*
 * LiveData observer, shared through one static instance, that casts each emitted value to String
 * and takes no further action.
 */
package app.fragments.listeners;

import androidx.lifecycle.Observer;

public final class EmptyStringObserver<T> implements Observer {
    public static final EmptyStringObserver instance = new EmptyStringObserver();

    @Override
    public final void onChanged(Object t) {
        String it = (String)t;
    }
}
