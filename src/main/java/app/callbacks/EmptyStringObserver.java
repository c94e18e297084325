/*
 * Shared String observer whose onChanged ignores every value, null or not.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

public final class EmptyStringObserver<T> implements Observer<String> {
    public static final EmptyStringObserver instance = new EmptyStringObserver();

    @Override
    public void onChanged(String o) {
    }
}
